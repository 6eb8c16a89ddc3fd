package com.roomorama.caldroid;

import datetime.core.CycleDate;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the calendar library's helper that turns a Date into a calendar day and back, in
 * the default time zone.
 */
public class CalendarHelper {

    public static CycleDate convertDateToDateTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new CycleDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The start of the day. */
    public static Date convertDateTimeToDate(CycleDate date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date.getYear(), date.getMonth() - 1, date.getDay());
        return calendar.getTime();
    }
}
