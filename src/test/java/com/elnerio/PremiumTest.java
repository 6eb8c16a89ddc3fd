/*
 * Covers the settings tab and the trial and purchase gate. trialStarted backdates the firstStart
 * preference, start launches the activity, and the tests read the tab host, cell colours, icons
 * and the latest alert dialog. Owned purchases are seeded into the billing helper's OWNED map
 * before start, and the inventory query copies that map; the helper's purchase flow reports
 * failure for every sku.
 */
package com.elnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.widget.Spinner;
import android.widget.TabHost;

import c.a.a.a.b.l;
import c.a.a.a.b.r;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class PremiumTest extends AppTest {

    void trialStarted(int daysAgo) {
        MainActivity.preferences.edit()
                .putLong("firstStart", System.currentTimeMillis() - daysAgo * DateUtils.DAY_IN_MILLIS - 1000).commit();
    }

    TabHost tabHost() {
        return (TabHost) activity.findViewById(R.id.tabHost);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void settingsAreStoredAndTheCalendarFollowsThem() {
        bleeding(firstOfMonth(-14));
        start();
        // The start is 14 days before the 1st, so day 1 is cycle day 14 and takes the ovulation
        // colour.
        assertEquals(colourOf(R.color.ovulation), colour(cell(1)));
        tabHost().setCurrentTab(5);
        ((Spinner) activity.findViewById(R.id.spinner2)).setSelection(30 - PeriodCalculator.MIN_CYCLE);
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(30, MainActivity.getPreferenceInt("periodLen"));
        assertEquals(2, MainActivity.getPreferenceInt("Goal"));
        assertEquals(colourOf(R.color.fertile), colour(cell(1)));
        assertEquals(R.drawable.icon_girl, icon(cell(1), R.id.icon_gender));
        click(R.id.automatic);
        assertEquals(0, MainActivity.getPreferenceInt("autoPeriod"));
        // On restart the spinner is filled from the stored periodLen, and its selected item is the
        // Integer 30.
        start();
        assertEquals(30, ((Spinner) activity.findViewById(R.id.spinner2)).getSelectedItem());
    }

    @Test
    public void theRemindersTabOpensUntilFiveTrialDaysAreUsed() {
        // After 5 days the reminders tab opens with no dialog. After 6 days the click falls back
        // to tab 0 and a dialog is shown.
        trialStarted(5);
        start();
        tabHost().getTabWidget().getChildTabViewAt(4).performClick();
        assertEquals(4, tabHost().getCurrentTab());
        assertNull(dialog());
        trialStarted(6);
        start();
        tabHost().getTabWidget().getChildTabViewAt(4).performClick();
        assertEquals(0, tabHost().getCurrentTab());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void anExpiredTrialHidesColoursAndIconsAndAPurchaseFails() {
        log(firstOfMonth(0)).intercourse = true;
        trialStarted(16);
        start();
        assertTrue(MainActivity.isTrialExpired());
        // A logged intercourse is not shown once the trial has expired, and the cell takes the
        // colour this test expects for that state.
        assertEquals(R.drawable.icon_none, icon(cell(1), R.id.icon_sex));
        assertEquals(Color.argb(112, 71, 241, 44), colour(cell(1)));
        // The positive button starts a purchase. The billing helper answers with code 3, which
        // shows an error dialog, keeps premium off and clears purchaseInProgress.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowAlertDialog.getShownDialogs().size() > 1);
        assertTrue(((String) shadowOf(dialog()).getMessage()).startsWith("Error purchasing"));
        assertFalse(MainActivity.isPremium());
        assertFalse(activity.purchaseInProgress);
    }

    @Test
    public void anOwnedPurchaseWithThisAppsPayloadTurnsPremiumOn() {
        trialStarted(16);
        // An owned entry constructed with "another app" does not turn premium on; one constructed
        // with this package's name does.
        l.OWNED.put("sku_premium", new r("sku_premium", "another app"));
        start();
        assertFalse(MainActivity.isPremium());
        l.OWNED.put("sku_premium", new r("sku_premium", app.getPackageName()));
        // Resetting the shown dialogs makes assertNull check only the second start.
        ShadowAlertDialog.reset();
        log(firstOfMonth(0)).intercourse = true;
        start();
        assertTrue(MainActivity.isPremium());
        assertNull(dialog());
        assertEquals(app.getString(R.string.THANKS_FULL), text(R.id.TrialText));
        assertEquals(R.drawable.icon_sex, icon(cell(1), R.id.icon_sex));
    }

    /**
     * Returns ShadowAlertDialog rather than the ShadowDialog that the inherited static import
     * gives, so getMessage can be called.
     */
    static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
