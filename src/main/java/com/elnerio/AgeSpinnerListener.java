package com.elnerio;

import android.view.View;
import android.widget.AdapterView;

/**
 * The mother's age on the baby-gender tab: each choice fills the twelve months anew.
 */
class AgeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MainActivity activity;

    AgeSpinnerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        activity.updateGender();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
