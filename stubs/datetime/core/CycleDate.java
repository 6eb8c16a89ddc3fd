package datetime.core;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;

/**
 * Stand-in for the date library's calendar-day value: serializable, comparable and equal by day,
 * with the day arithmetic handed to java.time.
 */
public class CycleDate implements Serializable, Comparable<CycleDate> {
    private static final long serialVersionUID = 1L;

    private final LocalDate day;

    public CycleDate(int year, int month, int day) {
        this(LocalDate.of(year, month, day));
    }

    private CycleDate(LocalDate day) {
        this.day = day;
    }

    public static CycleDate today(TimeZone zone) {
        return new CycleDate(LocalDate.now(zone.toZoneId()));
    }

    /** A value here is always a whole day, the one unit there is. */
    public void setUnit(CycleUnit unit) {
    }

    public CycleDate addDays(int days) {
        return new CycleDate(day.plusDays(days));
    }

    /** Days from this date to the other: positive when the other comes later. */
    public int diffDays(CycleDate other) {
        return (int) ChronoUnit.DAYS.between(day, other.day);
    }

    public boolean isAfter(CycleDate other) {
        return day.isAfter(other.day);
    }

    public boolean isBefore(CycleDate other) {
        return day.isBefore(other.day);
    }

    public boolean isOnOrAfter(CycleDate other) {
        return !day.isBefore(other.day);
    }

    public boolean isOnOrBefore(CycleDate other) {
        return !day.isAfter(other.day);
    }

    public int getYear() {
        return day.getYear();
    }

    /** 1 to 12. */
    public int getMonth() {
        return day.getMonthValue();
    }

    public int getDay() {
        return day.getDayOfMonth();
    }

    @Override
    public int compareTo(CycleDate other) {
        return day.compareTo(other.day);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CycleDate && day.equals(((CycleDate) other).day);
    }

    @Override
    public int hashCode() {
        return day.hashCode();
    }
}
