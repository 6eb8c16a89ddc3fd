/*
 * Checks PeriodCalculator's rules directly, without starting the activity. Records are seeded into
 * the static entry store, and settings are written to the preferences that clearStatics points at.
 * Each calculator query is then compared with the expected phase, length, tip or table answer. Two
 * starts, 60 and 32 days before today and 28 days apart, anchor most cases.
 */
package com.elnerio;

import static com.elnerio.FertilityState.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import datetime.core.CycleDate;

import org.junit.Test;

public class PeriodRulesTest extends AppTest {
    /**
     * This calculator is separate from MainActivity.calendarData. Records and settings added after
     * it is built still show up in its answers.
     */
    final PeriodCalculator calculator = new PeriodCalculator();
    /** Two logged starts 28 days apart; the second one 32 days ago. */
    final CycleDate first = day(-60);
    /**
     * second is exactly 28 days after first, so the interval between them is one 28-day cycle.
     */
    final CycleDate second = day(-32);

    void setting(String key, int value) {
        // commit writes synchronously, so the next calculator call reads the new value.
        MainActivity.preferences.edit().putInt(key, value).commit();
    }

    FertilityState state(CycleDate from, int days) {
        return calculator.getFertilityState(from.addDays(days));
    }

    @Test
    public void fertilityStateBetweenLoggedStartsAndPastThem() {
        bleeding(first, second);
        // Between logged starts: day 0 is HEAVY_FLOW, 1 MEDIUM_FLOW, 4 LIGNT_FLOW, 5 XNON_FERTILE,
        // 12 GIRL, 14 OVULATION, 16 BOY and 23 PAIN. Days before the first start are still phased.
        assertEquals(HEAVY_FLOW, state(second, 0));
        assertEquals(MEDIUM_FLOW, state(first, 1));
        assertEquals(LIGNT_FLOW, state(first, 4));
        assertEquals(XNON_FERTILE, state(first, 5));
        assertEquals(GIRL, state(first, 12));
        assertEquals(OVULATION, state(first, 14));
        assertEquals(BOY, state(first, 16));
        assertEquals(PAIN, state(first, 23));
        assertEquals(BOY, state(first, -10));
        assertEquals(XNON_FERTILE, state(first, -20));
        // past the last start the cycle is projected from it
        assertEquals(LIGNT_FLOW, state(second, 3));
        // A 28-day cycle is projected from second: day 28 is XHEAVY_FLOW, 29 XMEDIUM_FLOW, 31
        // XLIGNT_FLOW and 32 NON_FERTILE. Ovulation falls at 42 (28 + 14) and the next projected
        // start at 56.
        assertEquals(XHEAVY_FLOW, state(second, 28));
        assertEquals(XMEDIUM_FLOW, state(second, 29));
        assertEquals(XLIGNT_FLOW, state(second, 31));
        assertEquals(NON_FERTILE, state(second, 32));
        assertEquals(OVULATION, state(second, 42));
        assertEquals(XHEAVY_FLOW, state(second, 56));
        // a confirmed end shortens the flow
        log(second.addDays(2)).confirmed = true;
        assertEquals(LIGNT_FLOW, state(second, 2));
        assertEquals(NON_FERTILE, state(second, 3));
    }

    @Test
    public void averageCycleLengthCountsGapsFromMinToMaxCycleElseTheSetLength() {
        setting("periodLen", 31);
        // With no starts, or only one, the periodLen setting of 31 is returned.
        assertEquals(31, calculator.averageCycleLength());
        bleeding(first);
        assertEquals(31, calculator.averageCycleLength());
        bleeding(first.addDays(1), first.addDays(28), first.addDays(29), first.addDays(58));
        // The bleeding days 0, 1, 28, 29 and 58 give gaps of 1, 27, 1 and 29. The result 28 is the
        // mean of 27 and 29, with the one-day gaps left out.
        assertEquals(28, calculator.averageCycleLength());
        EntryStorage.entries.clear();
        bleeding(first, first.addDays(9), first.addDays(49), first.addDays(90), first.addDays(100));
        // Gaps of 9, 40, 41 and 10 give 25, which is their mean (100 / 4).
        assertEquals(25, calculator.averageCycleLength());
    }

    @Test
    public void cycleAndLutealLengthFollowTheAutomaticSetting() {
        bleeding(first, first.addDays(30));
        setting("periodLen", 26);
        setting("LuteralLen", 12);
        // autoPeriod is unset here, so the lengths come from the logged starts (a 30-day gap,
        // luteal 14) rather than from periodLen 26 and LuteralLen 12. Storing 0 switches to the
        // settings.
        assertEquals(30, calculator.cycleLength());
        assertEquals(14, calculator.lutealLength());
        setting("autoPeriod", 0);
        assertEquals(26, calculator.cycleLength());
        assertEquals(12, calculator.lutealLength());
    }

    @Test
    public void safeDaysAreTenDaysFromEveryStartAndNotInTheFuture() {
        // With no records, a past day is safe and a future day is not. With starts logged, days 9
        // or fewer on either side of a start are not safe, and days 10 away are.
        assertTrue(calculator.isSafeDay(day(-3)));
        assertFalse(calculator.isSafeDay(day(1)));
        bleeding(first, second);
        assertTrue(calculator.isSafeDay(first.addDays(10)));
        assertFalse(calculator.isSafeDay(first.addDays(9)));
        assertTrue(calculator.isSafeDay(second.addDays(-10)));
        assertFalse(calculator.isSafeDay(second.addDays(-9)));
        assertFalse(calculator.isSafeDay(second));
    }

    @Test
    public void fertileWindowIsTwelveDaysAfterAStartUntilAConfirmedDay() {
        // Without records there is no window; after first, days 1 through 12 are fertile and day
        // 13 is not.
        assertFalse(calculator.isFertileWindow(day(-1)));
        bleeding(first);
        assertFalse(calculator.isFertileWindow(first));
        assertTrue(calculator.isFertileWindow(first.addDays(1)));
        assertTrue(calculator.isFertileWindow(first.addDays(12)));
        assertFalse(calculator.isFertileWindow(first.addDays(13)));
        bleeding(day(-2));
        // Day 1 is three days after the start at day -2, yet it is not fertile.
        assertFalse(calculator.isFertileWindow(day(1)));
        log(first.addDays(10)).confirmed = true;
        // Confirming first + 10 also turns first + 3 off.
        assertFalse(calculator.isFertileWindow(first.addDays(3)));
    }

    @Test
    public void tipsFollowThePhaseAndTheGoal() {
        bleeding(first, second);
        String[] boy = new String[5], girl = new String[5], ovulation = new String[5];
        // Each Goal value from 0 to 4 is stored in turn and the tips for BOY (day 16), GIRL (day
        // 12) and OVULATION (day 14) are collected. Goal stays 4 for the two single asserts that
        // follow.
        for (int goal = 0; goal < 5; goal++) {
            setting("Goal", goal);
            boy[goal] = calculator.getTip(first.addDays(16));
            girl[goal] = calculator.getTip(first.addDays(12));
            ovulation[goal] = calculator.getTip(first.addDays(14));
        }
        assertEquals(tip(R.string.TIP3_Text), calculator.getTip(second));
        assertEquals(tip(R.string.TIP2_Text), calculator.getTip(first.addDays(8)));
        // Goal 0 gives TIP4, TIP4 and TIP5 for boy, girl and ovulation; goal 1 gives TIP1 for all
        // three; goal 2 gives TIP7, TIP6 and TIP6; goal 3 gives TIP7, TIP6 and TIP7; goal 4 gives
        // TIP3 for all three.
        assertEquals(String.join("|", tip(R.string.TIP4_Text), tip(R.string.TIP1_Text), tip(R.string.TIP7_Text),
                tip(R.string.TIP7_Text), tip(R.string.TIP3_Text)), String.join("|", boy));
        assertEquals(String.join("|", tip(R.string.TIP4_Text), tip(R.string.TIP1_Text), tip(R.string.TIP6_Text),
                tip(R.string.TIP6_Text), tip(R.string.TIP3_Text)), String.join("|", girl));
        assertEquals(String.join("|", tip(R.string.TIP5_Text), tip(R.string.TIP1_Text), tip(R.string.TIP6_Text),
                tip(R.string.TIP7_Text), tip(R.string.TIP3_Text)), String.join("|", ovulation));
    }

    String tip(int id) {
        return app.getString(id);
    }

    @Test
    public void birthTableHasOneRowOfAgesPerMonthInTwoTables() {
        // Arguments are month (0 to 11) and age. Ages 17 and 46 are false, which bounds the
        // table's rows at ages 18 to 45.
        assertFalse(calculator.isBoyMonth(0, 18));
        assertTrue(calculator.isBoyMonth(0, 19));
        assertTrue(calculator.isBoyMonth(1, 18));
        assertTrue(calculator.isBoyMonth(0, 31));
        assertTrue(calculator.isBoyMonth(0, 32));
        assertFalse(calculator.isBoyMonth(0, 33));
        assertTrue(calculator.isBoyMonth(11, 45));
        assertFalse(calculator.isBoyMonth(11, 44));
        assertFalse(calculator.isBoyMonth(0, 17));
        assertFalse(calculator.isBoyMonth(0, 46));
    }
}
