/*
 * Marks the day selected in MainActivity as a bleeding day, saves the whole entry map, and
 * refreshes the day panel and the calendar.
 */
package com.elnerio;

import datetime.core.CycleDate;
import android.view.View;

class MarkPeriodClickListener implements View.OnClickListener {
    final MainActivity activity;

    MarkPeriodClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CycleDate clickDate = com.roomorama.caldroid.CalendarHelper.convertDateToDateTime(MainActivity.selectedDate);
        DayRecord record = MainActivity.calendarData.getDayRecord(clickDate);
        // A missing record is created; an existing one is removed and re-added under its own date,
        // so its other fields are kept.
        if (record == null) {
            record = new DayRecord(clickDate);
        } else {
            EntryStorage.entries.remove(record.date);
        }
        record.bleeding = true;
        EntryStorage.entries.put(record.date, record);
        EntryStorage.saveEntries(activity.getApplicationContext());
        activity.updateToday(MainActivity.selectedDate, null);
        activity.calendarFragment.refreshView();
    }
}
