package com.elnerio;

import java.util.Calendar;

/**
 * Point whose x is the day of month (1 to 31) and whose y is the stored value.
 */
public class CalendarDay implements com.d.a.ChartPoint
{
    public final Calendar calendar;
    public final double value;

    public CalendarDay(Calendar time, double amount)
    {
        // The clone means later changes to the caller's Calendar cannot move this point.
        calendar = (Calendar) time.clone();
        value = amount;
    }

    @Override
    public double getX()
    {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public double getY()
    {
        return value;
    }
}
