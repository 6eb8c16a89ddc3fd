/*
 * Handles a tap in the reminder list. The tapped row, one of ReminderStore's maps, becomes the
 * activity's editingReminder, its remDate is loaded into the shared editCalendar, and a date
 * picker opens at that day.
 */
package com.elnerio;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Map;

/**
 * A tapped reminder is edited: a date picker opens at its time and reports to DatePickerListener.
 */
class ReminderClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ReminderClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is a map from reminderStore.getReminders, so its keys are the table's column
        // names.
        Map<?, ?> reminder = (Map<?, ?>) parent.getItemAtPosition(position);
        activity.editingReminder = new ReminderItem((String) reminder.get("remId"), (String) reminder.get("remDate"));
        try {
            activity.editCalendar.setTime(MainActivity.timeFormat.parse(activity.editingReminder.date));
        } catch (ParseException e) {
            Log.e(MainActivity.TAG, "Bad reminder date " + activity.editingReminder.date);
        }
        // Calendar.MONTH is 0-based, as DatePickerDialog expects.
        new DatePickerDialog(activity, new DatePickerListener(activity), activity.editCalendar.get(Calendar.YEAR),
                activity.editCalendar.get(Calendar.MONTH), activity.editCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
