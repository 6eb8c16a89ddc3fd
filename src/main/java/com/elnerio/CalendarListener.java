package com.elnerio;

import android.view.View;

import java.util.Date;

/**
 * a(Date, View) passes the date and view to updateToday. b and a(int, int) do nothing.
 */
class CalendarListener extends com.roomorama.caldroid.h {
    final MainActivity activity;

    CalendarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.calendarFragment.X();
    }

    @Override
    public void a(Date date, View view) {
        activity.updateToday(date, view);
    }

    @Override
    public void b(Date date, View view) {
    }

    @Override
    public void a(int month, int year) {
    }
}
