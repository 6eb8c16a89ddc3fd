/*
 * Moves the help picture by a fixed step set at construction: each click passes that step to
 * MainActivity.stepHelp, which wraps the index.
 */
package com.elnerio;

import android.view.View;

/**
 * Previous (-1) or next (1) help picture, wrapping round.
 */
class HelpClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int step;

    HelpClickListener(MainActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        activity.stepHelp(step);
    }
}
