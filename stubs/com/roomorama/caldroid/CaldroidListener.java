package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the calendar library's listener: onSelectDate hears a tapped day, onChangeMonth a
 * month change (month 1 to 12), onCaldroidViewCreated that the calendar's view is made.
 */
public abstract class CaldroidListener {

    public abstract void onSelectDate(Date date, View view);

    public void onLongClickDate(Date date, View view) {
    }

    public void onChangeMonth(int month, int year) {
    }

    public void onCaldroidViewCreated() {
    }
}
