/*
 * Second step of a reminder-time edit after DatePickerListener: completes the shared editCalendar
 * with the chosen time, formats it, writes it to the reminder being edited both in the activity's
 * object and in the reminder store, and then reloads reminders.
 */
package com.elnerio;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.HashMap;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final MainActivity activity;
    TimeSetListener(MainActivity activity){this.activity = activity;}

    @Override
    public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        activity.editCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.editCalendar.set(Calendar.MINUTE, minute);
        // Seconds are zeroed so the stored time depends only on the picked date, hour and minute.
        activity.editCalendar.set(Calendar.SECOND, 0);

        String time = MainActivity.timeFormat.format(activity.editCalendar.getTime());

        activity.editingReminder.date = time;

        HashMap<String, String> reminder = MainActivity.reminderStore.getReminder(activity.editingReminder.id);

        reminder.put("remDate", time);
        reminder.put("remId", activity.editingReminder.id);
        MainActivity.reminderStore.updateReminder(reminder);
        activity.reloadReminders();
    }
}
