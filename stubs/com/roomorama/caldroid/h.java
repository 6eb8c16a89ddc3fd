package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the calendar library's listener: a(Date, View) hears a tapped day, a(int, int) a
 * month change (month 1 to 12), a() that the calendar's view is made.
 */
public abstract class h {

    public abstract void a(Date date, View view);

    public void b(Date date, View view) {
    }

    public void a(int month, int year) {
    }

    public void a() {
    }
}
