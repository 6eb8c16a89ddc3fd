/*
 * Marks the day chosen in the calendar as confirmed, using its existing record or a new one,
 * stores it in EntryStorage.entries under its date, saves the entries, then redraws the today view
 * and the calendar.
 */
package com.elnerio;

import datetime.core.CycleDate;
import android.view.View;

/**
 * Marks the selected day as the confirmed end of a period, the counterpart of
 * ClearDayClickListener.
 */
class MarkEndClickListener implements View.OnClickListener {
    final MainActivity activity;

    MarkEndClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CycleDate endDate = com.roomorama.caldroid.CalendarHelper.convertDateToDateTime(MainActivity.selectedDate);

        DayRecord record = MainActivity.calendarData.getDayRecord(endDate);
        // A day with no record gets a new one, which enters storage only through the put below.
        if (record == null) {
            record = new DayRecord(endDate);
        } else {
            EntryStorage.entries.remove(record.date);
        }
        record.confirmed = true;
        EntryStorage.entries.put(record.date, record);
        EntryStorage.saveEntries(activity.getApplicationContext());
        activity.updateToday(MainActivity.selectedDate, null);
        activity.calendarFragment.refreshView();
    }
}
