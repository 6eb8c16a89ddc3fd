/*
 * Tests the rate prompt through the counters it keeps in the rate_me_maybe preferences. counted
 * sets the launches since the last prompt and the first-launch time, then start or a direct
 * RatePrompt run decides whether the fragment tagged "rate" is shown. The test class is the
 * prompt's listener, and heard records the order of its callbacks across answers.
 */
package com.elnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.elnerio.rate.RateDialogFragment;
import com.elnerio.rate.RatePrompt;
import com.elnerio.rate.RatePromptListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class RateTest extends AppTest implements RatePromptListener {
    final StringBuilder heard = new StringBuilder();

    SharedPreferences counts() {
        return app.getSharedPreferences("rate_me_maybe", 0);
    }

    void counted(int startsSincePrompt, int daysSinceFirst) {
        counts().edit().putInt("PREF_LAUNCHES_SINCE_LAST_PROMPT", startsSincePrompt)
                .putLong("PREF_TIME_OF_ABSOLUTE_FIRST_LAUNCH", System.currentTimeMillis() - daysSinceFirst * DateUtils.DAY_IN_MILLIS)
                .commit();
    }

    RateDialogFragment shown() {
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        // Returns null when the prompt decided not to show.
        return (RateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rate");
    }

    /** Runs the prompt at its seventh start, three days after the first. */
    AlertDialog due() {
        // Six earlier launches, three days back; this run counts as the seventh.
        counted(6, 3);
        new RatePrompt(activity, this).run();
        return shown() == null ? null : (AlertDialog) shown().getDialog();
    }

    void answer(int button) {
        due().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theDialogShowsAtTheSeventhStartAfterThreeDays() {
        // 5 counted plus this start makes 6, so there is no dialog and the stored counter becomes
        // 6. Nine launches over only two days also show nothing, and six launches over three days
        // show the dialog.
        counted(5, 3);
        start();
        assertNull(shown());
        assertEquals(6, counts().getInt("PREF_LAUNCHES_SINCE_LAST_PROMPT", 0));
        counted(9, 2);
        start();
        assertNull(shown());
        counted(6, 3);
        start();
        assertEquals("Rate the app", shadowOf(shown().getDialog()).getTitle());
        // This total counts the three starts made in this test.
        assertEquals(3, counts().getInt("PREF_TOTAL_LAUNCH_COUNT", 0));
    }

    @Test
    public void eachAnswerActsOnTheNextStarts() {
        start();
        answer(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive answer opens the store page for this package, and later runs never prompt
        // again; the negative answer also stops the prompt.
        assertEquals("market://details?id=com.elnerio", store.getDataString());
        assertNull(due());

        counts().edit().clear().commit();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(due());

        counts().edit().clear().commit();
        answer(AlertDialog.BUTTON_NEUTRAL);
        // The neutral answer resets the launch counter to 0. The next due() sets it back to 6 and
        // still shows nothing, so the recent last-prompt time is what blocks it.
        assertEquals(0, counts().getInt("PREF_LAUNCHES_SINCE_LAST_PROMPT", -1));
        assertNull(due());
        counts().edit().putLong("PREF_TIME_OF_LAST_PROMPT", System.currentTimeMillis() - 3 * DateUtils.DAY_IN_MILLIS).commit();
        // Once the last prompt is backdated three days the dialog appears again. Cancelling it
        // counts as "later" and does not set PREF_DONT_SHOW_AGAIN.
        due().cancel();
        ShadowLooper.idleMainLooper();
        assertNull(due());
        assertFalse(counts().getBoolean("PREF_DONT_SHOW_AGAIN", false));
        assertEquals("now never later later ", heard.toString());
    }

    @Override
    public void onRateNow() {
        heard.append("now ");
    }

    @Override
    public void onDismissRate() {
        heard.append("never ");
    }

    @Override
    public void onRemindLater() {
        heard.append("later ");
    }
}
