/*
 * Holds only string constants, used as keys for the rate prompt's stored launch and prompt data.
 */
package com.elnerio.rate;

class RatePrefs {
    public static final String KEY_LAST_PROMPT_TIME = "PREF_TIME_OF_LAST_PROMPT";
    public static final String KEY_FIRST_LAUNCH_TIME = "PREF_TIME_OF_ABSOLUTE_FIRST_LAUNCH";
    public static final String KEY_TOTAL_LAUNCH_COUNT = "PREF_TOTAL_LAUNCH_COUNT";
    public static final String KEY_LAUNCHES_SINCE_PROMPT = "PREF_LAUNCHES_SINCE_LAST_PROMPT";
    public static final String KEY_DONT_SHOW_AGAIN = "PREF_DONT_SHOW_AGAIN";
    public static final String KEY_RATE_ME_MAYBE = "rate_me_maybe";
}
