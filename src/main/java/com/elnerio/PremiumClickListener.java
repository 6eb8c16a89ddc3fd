/*
 * Opens the premium tab (index 4) unless the trial has run more than 5 days without premium, in
 * which case the trial dialog appears instead; for example, day 6 without premium gets the dialog.
 */
package com.elnerio;

import android.view.View;
import android.widget.TabHost;

class PremiumClickListener implements View.OnClickListener {
    final MainActivity activity;

    PremiumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final TabHost tabHost = (TabHost) activity.findViewById(R.id.tabHost);
        if (MainActivity.trialDaysUsed > 5 && !MainActivity.isPremium()) {
            activity.showTrialDialog();
        } else {
            tabHost.setCurrentTab(4);
        }
    }
}
