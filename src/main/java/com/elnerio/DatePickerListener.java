/*
 * First step of a date-then-time pick: writes the chosen date into the activity's shared
 * editCalendar and opens a time picker whose result goes to timeSetListener, which finishes the
 * edit.
 */
package com.elnerio;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {
        final MainActivity activity;

        DatePickerListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            activity.editCalendar.set(Calendar.YEAR, year);
            activity.editCalendar.set(Calendar.MONTH, month);
            activity.editCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The picker starts at the calendar's current hour and minute, and false selects the
            // 12-hour clock.
            TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                    activity.timeSetListener,
                    activity.editCalendar.get(Calendar.HOUR_OF_DAY),
                    activity.editCalendar.get(Calendar.MINUTE),
                    false);

            timePickerDialog.show();
        }
}
