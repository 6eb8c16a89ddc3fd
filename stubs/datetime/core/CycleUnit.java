package datetime.core;

/**
 * Stand-in for the date library's time unit: only the unit that the app sets is here.
 */
public enum CycleUnit {
    DAY
}
