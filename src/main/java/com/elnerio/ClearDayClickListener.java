/*
 * Marks the day selected in MainActivity as unconfirmed, saves the whole entry map, and refreshes
 * the day panel and the calendar.
 */
package com.elnerio;

import datetime.core.CycleDate;
import android.view.View;

class ClearDayClickListener implements View.OnClickListener {
    final MainActivity activity;

    ClearDayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CycleDate clearDate = com.roomorama.caldroid.CalendarHelper.convertDateToDateTime(MainActivity.selectedDate);

        DayRecord record = MainActivity.calendarData.getDayRecord(clearDate);
        // With no record for the day a fresh one is made; otherwise the existing one is taken out
        // and put back below under the same date key, so its other fields survive.
        if (record == null) {
            record = new DayRecord(clearDate);
        } else {
            EntryStorage.entries.remove(record.date);
        }
        record.confirmed = false;
        EntryStorage.entries.put(record.date, record);
        EntryStorage.saveEntries(activity.getApplicationContext());
        activity.updateToday(MainActivity.selectedDate, null);
        activity.calendarFragment.refreshView();
    }
}
