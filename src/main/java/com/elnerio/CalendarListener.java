/*
 * Forwards Caldroid calendar events to MainActivity; only date selection acts, passing the chosen
 * date and the tapped cell view to updateToday, while long clicks and month changes are ignored.
 */
package com.elnerio;

import android.view.View;

import java.util.Date;

class CalendarListener extends com.roomorama.caldroid.CaldroidListener {
    final MainActivity activity;

    CalendarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaldroidViewCreated() {
        activity.calendarFragment.getMonthTitleTextView();
    }

    @Override
    public void onSelectDate(Date date, View view) {
        activity.updateToday(date, view);
    }

    @Override
    public void onLongClickDate(Date date, View view) {
    }

    @Override
    public void onChangeMonth(int month, int year) {
    }
}
