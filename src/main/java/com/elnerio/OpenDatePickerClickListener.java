/*
 * Opens EditDayFragment for MainActivity's selected date, handing the date over as epoch
 * milliseconds under "Date", the key that fragment reads back in onCreateView.
 */
package com.elnerio;

import android.os.Bundle;
import android.view.View;

class OpenDatePickerClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenDatePickerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        EditDayFragment fragment = new EditDayFragment();

        Bundle bundle = new Bundle();

        bundle.putString("dialogTitle", "Select a date");
        bundle.putLong("Date", MainActivity.selectedDate.getTime());

        fragment.setArguments(bundle);

        fragment.show(activity.getSupportFragmentManager(), "CALDROID_DIALOG_FRAGMENT");
    }
}
