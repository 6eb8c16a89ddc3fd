/*
 * Keeps its counters in its own preferences file. run() updates the counters, then decides whether
 * to show a RateDialogFragment, which reports back to this object. Answering now or never sets the
 * don't-show flag. Remind-later or cancel resets the launch count and stamps the prompt time, so
 * waiting begins again. Each answer is then passed to the optional listener.
 */
package com.elnerio.rate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;

import com.elnerio.R;

/**
 * Asks now and then for a rating. Each start is counted; once MIN_LAUNCHES starts and MIN_DAYS
 * days have passed since the first start or the last prompt, the rate dialog shows, until it is
 * answered with rate now or never.
 */
public class RatePrompt implements RateDialogListener {
    static final int MIN_LAUNCHES = 7;
    static final int MIN_DAYS = 3;

    private final FragmentActivity activity;
    private final RatePromptListener listener;
    private final SharedPreferences preferences;

    /** The listener may be null. */
    public RatePrompt(FragmentActivity activity, RatePromptListener listener) {
        this.activity = activity;
        this.listener = listener;
        preferences = activity.getSharedPreferences(RatePrefs.KEY_RATE_ME_MAYBE, Context.MODE_PRIVATE);
    }

    /** Counts this start and shows the dialog when it is due. */
    public void run() {
        long now = System.currentTimeMillis();
        // The first launch time defaults to now and is then written, so the first run fixes it for
        // good.
        long firstLaunch = preferences.getLong(RatePrefs.KEY_FIRST_LAUNCH_TIME, now);
        // Includes this start, so the count on the first run is 1.
        int launches = preferences.getInt(RatePrefs.KEY_LAUNCHES_SINCE_PROMPT, 0) + 1;
        preferences.edit()
                .putLong(RatePrefs.KEY_FIRST_LAUNCH_TIME, firstLaunch)
                .putInt(RatePrefs.KEY_TOTAL_LAUNCH_COUNT, preferences.getInt(RatePrefs.KEY_TOTAL_LAUNCH_COUNT, 0) + 1)
                .putInt(RatePrefs.KEY_LAUNCHES_SINCE_PROMPT, launches)
                .apply();
        // Until a prompt is cancelled or put off, days are counted from the first launch.
        long since = preferences.getLong(RatePrefs.KEY_LAST_PROMPT_TIME, firstLaunch);
        // With the defaults, the dialog first shows on the 7th start that comes at least 3 days
        // after the first launch.
        if (preferences.getBoolean(RatePrefs.KEY_DONT_SHOW_AGAIN, false) || launches < MIN_LAUNCHES
                || now - since < MIN_DAYS * DateUtils.DAY_IN_MILLIS) {
            return;
        }
        RateDialogFragment dialog = new RateDialogFragment();
        dialog.configure(0, activity.getString(R.string.RATE_TITLE), activity.getString(R.string.RATE_MSG),
                activity.getString(R.string.RATE_BTNPOS), activity.getString(R.string.RATE_BTNNEU),
                activity.getString(R.string.RATE_BTNNEG), this);
        dialog.show(activity.getSupportFragmentManager(), "rate");
    }

    @Override
    public void onPositiveClicked() {
        // Opens the app's page through the market: scheme, using the package name.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
        preferences.edit().putBoolean(RatePrefs.KEY_DONT_SHOW_AGAIN, true).apply();
        if (listener != null) listener.onRateNow();
    }

    @Override
    public void onNegativeClicked() {
        preferences.edit().putBoolean(RatePrefs.KEY_DONT_SHOW_AGAIN, true).apply();
        if (listener != null) listener.onDismissRate();
    }

    @Override
    public void onNeutralClicked() {
        // Remind later behaves the same as cancelling.
        onCancelled();
    }

    @Override
    public void onCancelled() {
        // After this the dialog needs another 7 starts and 3 days, counted from now.
        preferences.edit()
                .putInt(RatePrefs.KEY_LAUNCHES_SINCE_PROMPT, 0)
                .putLong(RatePrefs.KEY_LAST_PROMPT_TIME, System.currentTimeMillis())
                .apply();
        if (listener != null) listener.onRemindLater();
    }
}
