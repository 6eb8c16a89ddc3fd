/*
 * Derives cycle predictions from the day records in EntryStorage.entries. Every record with
 * bleeding set counts as a period start, and scans over the map find the latest, previous and next
 * such dates. getFertilityState combines those starts with the cycle and luteal lengths, which
 * come from MainActivity preferences or from logged gaps, to classify a day. getTip, isSafeDay and
 * isFertileWindow build on the same lookups. Nothing is cached, so each call rescans the whole
 * map.
 */
package com.elnerio;

import datetime.core.CycleDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class PeriodCalculator {
	public static double fraction = 0;

    /**
     * averageCycleLength drops any gap between neighbouring bleeding records that is shorter than
     * MIN_CYCLE or longer than MAX_CYCLE days.
     */
    public static final int MIN_CYCLE = 10;
    public static final int MIN_SPAN = 4;
    public static final int MAX_SPAN_B = 4;
    /**
     * Limits how many days after a period start getFertilityState scans for a confirmed record.
     */
    public static final int MAX_LUTEAL = 12;
    public static final int MIN_DAYS = 1;
	public static final int MAX_CYCLE = 40;
	
	// values of the "Goal" preference
	public final int PREVENT = 0;
    public final int CONCEIVE = 1;
    public final int GIRL = 2;
    public final int BOY = 3;

	/*
	 * Return the projected period start for the date, based on the last logged period start
	 */
	private CycleDate projectPeriod(CycleDate date) {
		CycleDate lastStart = lastPeriodStart();
		if (lastStart == null)
			return null;
		if (lastStart.isAfter(date))
			return null;
		int len = cycleLength();
		// diffDays returns the signed days from the receiver to its argument, so negating it gives
		// the days from lastStart to date, which is zero or more here.
		int diff = -date.diffDays(lastStart);
		
		if (diff != 0) {
			// Rounds the gap down to whole cycles. With len 28 and diff 61, diff becomes 56, so
			// the projection falls 56 days after lastStart and date lies 5 days into it. A len of
			// 0 throws ArithmeticException here.
			diff = diff - (diff % len);
			lastStart = lastStart.addDays(diff);

			return lastStart;
		}
		return date;
	}
	
	/**
	 * 
	 * @return the date of the last recorded intercourse
	 */
	public CycleDate lastIntercourseDate() {
		CycleDate last = null;
	    // Keeps the latest date whose record has intercourse set; returns null when no such record
	    // is logged.
	    for(Map.Entry<CycleDate, DayRecord> entry : EntryStorage.entries.entrySet()) {	
	    	if (EntryStorage.entries.get(entry.getKey()).intercourse == false) continue;
		    if(last == null || entry.getKey().isAfter(last)) {
			   last = entry.getKey();
		    }
	    }
	    return last;

	}
	
	public DayRecord getDayRecord(CycleDate date){
		if (!EntryStorage.entries.containsKey(date)) return null;
		return EntryStorage.entries.get(date);
	}

	public boolean isBoyMonth(int month, int age) {
		// one row of 14 ages per month
		boolean[] boyAges18To31 = {
				false, true, false, true, false, true, true, false, true, false, true, false, true, true,
				true, false, true, false, true, true, false, true, false, true, false, true, false, false,
				false, true, false, false, true, false, true, true, true, false, true, false, false, true,
				true, false, true, false, false, true, true, false, false, true, false, false, false, false,
				true, false, true, false, true, true, false, false, false, false, false, true, false, false,
				true, true, true, false, false, false, true, true, true, false, false, true, false, false,
				true, true, true, false, false, true, true, false, false, true, true, true, false, false,
				true, true, true, false, true, false, false, true, true, true, true, true, false, false,
				true, true, true, false, false, true, false, true, false, true, true, true, false, false,
				true, true, false, false, false, true, false, true, false, true, true, false, false, false,
				true, false, true, false, false, true, false, true, false, false, false, false, true, false,
				true, false, true, false, false, false, false, true, false, true, false, false, true, true};
		boolean[] boyAges32To45 = {
				true, false, true, true, false, true, false, true, false, true, false, true, true, false,
				false, true, false, true, true, false, true, false, true, false, true, false, true, true,
				true, true, true, false, true, true, false, true, false, true, false, true, false, true,
				false, true, false, true, false, true, true, true, true, false, true, false, true, false,
				false, false, false, false, true, false, true, true, false, true, false, true, true, false,
				false, false, false, false, false, true, false, false, true, false, true, false, true, false,
				false, false, false, false, false, false, true, false, true, true, false, true, false, true,
				false, true, false, true, false, true, false, true, false, true, true, false, true, false,
				false, false, false, false, true, false, true, false, true, false, true, true, false, true,
				false, false, false, false, true, true, false, true, false, true, false, true, true, false,
				false, false, true, true, true, false, true, false, true, false, true, true, false, true,
				true, true, true, true, true, true, false, false, false, true, false, true, false, true};

		// Each table holds 12 rows, so month must be 0 to 11. Month 2 with age 20 reads index 30;
		// a larger month throws ArrayIndexOutOfBoundsException.
		if (age >= 18 && age <= 31) {
			// Rows are months and columns are ages, so month 11 with age 31 reads the last entry,
			// index 167.
			return boyAges18To31[month * 14 + age - 18];
		} else if (age >= 32 && age <= 45) {
			return boyAges32To45[month * 14 + age - 32];
		} else
			return false;
	}

	public CycleDate lastPeriodStart() {
		CycleDate last = null;
	    // The result is the latest bleeding record, which is the last day of the most recent
	    // logged run, not its first day.
	    for(Map.Entry<CycleDate, DayRecord> entry : EntryStorage.entries.entrySet()) {	
	    	if (EntryStorage.entries.get(entry.getKey()).bleeding == false) continue;
		    if(last == null || entry.getKey().isAfter(last)) {
			   last = entry.getKey();
		    }
	    }
	    return last;
	}
	
	public CycleDate previousPeriodStart(CycleDate date) {
		CycleDate prev = null;
	    for(Map.Entry<CycleDate, DayRecord> entry : EntryStorage.entries.entrySet()) {	
	    	if (EntryStorage.entries.get(entry.getKey()).bleeding == false) continue;
		    // Only dates strictly before date count; a bleeding record on date itself is found by
		    // nextPeriodStart instead.
		    if(entry.getKey().isBefore(date)) {
			   if(prev == null || entry.getKey().isAfter(prev)) {
				   prev = entry.getKey();
			   }
		    }
	    }
	    return prev;

	}
	
	public int averageCycleLength() {
		List<CycleDate> periodDates = new ArrayList<CycleDate>();

	    for(Map.Entry<CycleDate, DayRecord> entry : EntryStorage.entries.entrySet()) {	
	    	if (EntryStorage.entries.get(entry.getKey()).bleeding == false) continue;
	    	periodDates.add(entry.getKey());
	    }
		
		// Sorting puts the dates in order, so each gap is measured between neighbouring bleeding
		// days.
		Collections.sort(periodDates);
		
		int cycles = 0;
		int totalDays = 0;
		for(int i = 0; i < periodDates.size(); ++i) {
			if(i == 0) {
				continue;
			}
			
			// Neighbours within one run give gaps under MIN_CYCLE and are skipped. For example,
			// bleeding on days 0, 1 and 29 gives gaps of 1 and 28, and averages to 28.
			int diffDays = -(periodDates.get(i).diffDays(periodDates.get(i-1)));
			
			if (diffDays < MIN_CYCLE) continue;

			if (diffDays > MAX_CYCLE) continue;
			cycles += 1;
			totalDays += diffDays;
		}
		
		// Integer division truncates, so gaps of 28 and 31 average to 29. With no usable gap, the
		// periodLen preference is returned.
		return (cycles > 0) ? (totalDays / cycles) : MainActivity.getPreferenceInt("periodLen");
	}
	
	/* Get start date of the next period after date
	 * Return null if unlogged
	 */
	public CycleDate nextPeriodStart(CycleDate date) {
		CycleDate next = null;
	    for(Map.Entry<CycleDate, DayRecord> entry : EntryStorage.entries.entrySet()) {	
	    	if (EntryStorage.entries.get(entry.getKey()).bleeding == false) continue;
	    	// On or after date, so a bleeding record on date itself is returned.
	    	if(entry.getKey().isOnOrAfter(date)) {	
	    		if(next == null || entry.getKey().isOnOrBefore(next)) {
	    			next = entry.getKey();
	    		}
	    	}
	    }
	    return next;		
	}
	
	public int cycleLength() {
		int len;
		/* Determine cycle length */
		if (MainActivity.getPreferenceInt("autoPeriod") == 1) {//1=YES, use the average
			len = averageCycleLength();
		} else {
			len = MainActivity.getPreferenceInt("periodLen");
		}
		
		return len;
	}

	/* Tip text for the state of the date and the "Goal" preference */
	public String getTip(CycleDate date){
		// Goal values follow the PREVENT, CONCEIVE, GIRL and BOY fields, 0 to 3.
		int goal = MainActivity.getPreferenceInt("Goal");		
		FertilityState state = getFertilityState(date);		
		switch(state){

		case HEAVY_FLOW:
		case MEDIUM_FLOW:
		case LIGNT_FLOW:
		case XHEAVY_FLOW:
		case XMEDIUM_FLOW:
		case XLIGNT_FLOW:
			return new StringLookup().getStringById(R.string.TIP3_Text);
		case BOY:
		case GIRL:
					// For goals 2 and 3 the tip follows the day's state rather than the goal, so a
					// BOY day gets TIP7 even under the GIRL goal. A goal outside 0 to 3 breaks out
					// to the final TIP3 text.
					switch (goal) {
					case 0:
						return new StringLookup().getStringById(R.string.TIP4_Text);
					case 1:
						return new StringLookup().getStringById(R.string.TIP1_Text);
					case 2:
					case 3:
						if (state == FertilityState.BOY) return new StringLookup().getStringById(R.string.TIP7_Text);
						else return new StringLookup().getStringById(R.string.TIP6_Text);
					} break;			
		case OVULATION:
					// On an ovulation day, goals 2 and 3 pick TIP6 or TIP7 by the goal itself.
					switch (goal) {
					case 0:
						return new StringLookup().getStringById(R.string.TIP5_Text);
					case 1:
						return new StringLookup().getStringById(R.string.TIP1_Text);
					case 2:
						return new StringLookup().getStringById(R.string.TIP6_Text);

					case 3:

						return new StringLookup().getStringById(R.string.TIP7_Text);
					} break;		
		case NON_FERTILE:
		case XNON_FERTILE:
		case PAIN:

			return new StringLookup().getStringById(R.string.TIP2_Text);

		}
		
		// Reached only when a BOY, GIRL or OVULATION day has a goal outside 0 to 3.
		return new StringLookup().getStringById(R.string.TIP3_Text);
	}
	
	public int lutealLength() {
		/* Determine luteal phase */
		int luteal;
		// With autoPeriod on, the luteal phase is fixed at 14 days rather than derived from the
		// logs.
		if (MainActivity.getPreferenceInt("autoPeriod") == 1)//1=YES, use the average
			luteal = 14;
		else // this is what the user has inputted in the settings
			luteal = MainActivity.getPreferenceInt("LuteralLen");			
		return luteal;
	}
	
	public FertilityState getFertilityState(CycleDate date) {
		
		/* Determine the logged period starts around the date */
		CycleDate previousStart = previousPeriodStart(date);	
		CycleDate nextStart = nextPeriodStart(date);	
		int nonFertileEnd, ovulation, ovulationEnd;
		int len = cycleLength();
		int luteal = lutealLength();

		 // Phase boundaries, in days from a period start. With len 28 and luteal 14: nonFertileEnd
		 // is 10, ovulation 14 and ovulationEnd 18.
		 nonFertileEnd = len - luteal - 4;
		 ovulation = len - luteal;		 
		 ovulationEnd = len - luteal + 4;
		 int periodEnd = 1;		 
		if (previousStart != null){
			
	    	// first confirmed day after the period start, 4 if none within MAX_LUTEAL days
	    	while(periodEnd <= PeriodCalculator.MAX_LUTEAL){
	    		// The offset found here bounds the LIGNT_FLOW days below. For example, a confirmed
	    		// record 6 days after the start makes offsets 2 to 6 LIGNT_FLOW.
	    		if (EntryStorage.entries.containsKey(previousStart.addDays(periodEnd))){
					DayRecord dr = EntryStorage.entries.get(previousStart.addDays(periodEnd));
		    		if (dr.confirmed == true) break;
	    		}
	    		periodEnd++;
	    	}
	    	if (periodEnd > PeriodCalculator.MAX_LUTEAL) periodEnd = 4;
		}
		// Without both neighbouring starts, cycleDays stays at the configured len.
		int cycleDays=len;
		if(nextStart != null && previousStart != null)
		{
			// with both starts logged, use the actual length of this cycle
			cycleDays = -(nextStart.diffDays(previousStart));
			// A date that is itself a bleeding record, with an earlier one also logged, returns
			// HEAVY_FLOW here.
			if (date.diffDays(nextStart) == 0 || date.diffDays(previousStart) == 0)
			{
				return FertilityState.HEAVY_FLOW;
			}
		}		
		
		// Counts back from the next start, and these checks win over the previousStart ones. With
		// cycleDays 28: up to 5 days before is PAIN, under 10 XNON_FERTILE, under 14 BOY, exactly
		// 14 OVULATION, up to 18 GIRL.
		if ( nextStart != null)
		{
			// With cycleDays 28, a day more than 18 days before the next start matches none of
			// these checks and falls through to the previousStart checks. With no previousStart it
			// ends as XNON_FERTILE.
			if (-nextStart.diffDays(date) <= 5) return FertilityState.PAIN;
			if (-nextStart.diffDays(date) < (cycleDays-ovulationEnd))	return FertilityState.XNON_FERTILE;		
			if (-nextStart.diffDays(date) < (cycleDays-ovulation))	return FertilityState.BOY;
			if (-nextStart.diffDays(date) == (cycleDays-ovulation))	return FertilityState.OVULATION;
			if (-nextStart.diffDays(date) <= (cycleDays-nonFertileEnd))	return FertilityState.GIRL;	
			if (-nextStart.diffDays(date) == ((cycleDays-nonFertileEnd)-6))	return FertilityState.XNON_FERTILE;
		}
				
		if(previousStart != null)
		{
			// Counts forward from the prior start. Offset 1 is MEDIUM_FLOW and offsets up to
			// periodEnd are LIGNT_FLOW. Then, with len 28 and luteal 14: up to 4 is NON_FERTILE,
			// up to 10 XNON_FERTILE, 11 to 13 GIRL, 14 OVULATION, 15 to 18 BOY, 19 to 22
			// XNON_FERTILE and 23 to 27 PAIN.
			if (-date.diffDays(previousStart) == 1) return FertilityState.MEDIUM_FLOW;
			if (-date.diffDays(previousStart) <= periodEnd) return FertilityState.LIGNT_FLOW;	
			
			if (-date.diffDays(previousStart) <= 4)
			{
				return FertilityState.NON_FERTILE;
			}
			else if (-date.diffDays(previousStart) <= nonFertileEnd )
			{
				return FertilityState.XNON_FERTILE;
			}	
			else if (-date.diffDays(previousStart) < ovulation) 
			{
				 return FertilityState.GIRL;
			}
			else if (-date.diffDays(previousStart) == ovulation) 
			{
				return FertilityState.OVULATION;
			}

			else if (-date.diffDays(previousStart) <= ovulationEnd) 
			{
				return FertilityState.BOY;
			}
			else if (-date.diffDays(previousStart) < (cycleDays - 5)) 
			{
				return FertilityState.XNON_FERTILE;
			}
			else if (-date.diffDays(previousStart) < cycleDays )
			{
				return FertilityState.PAIN;
			}

			// Reached once cycleDays or more days have passed since the prior start. The projection
			// counts from lastPeriodStart, not previousStart. Example: len 28, 30 days after the
			// last start, offset 2 from the projection gives XLIGNT_FLOW.
			CycleDate prevProjection = projectPeriod(date);
			if(prevProjection != null)
			{
				// Offsets 0 to 3 from the projected start are projected flow. After that the
				// ladder uses a strict bound at nonFertileEnd, so with len 28 offset 10 is GIRL
				// here but XNON_FERTILE in the checks above.
				if (-date.diffDays(prevProjection) == 0) return FertilityState.XHEAVY_FLOW;
				if (-date.diffDays(prevProjection) == 1) return FertilityState.XMEDIUM_FLOW;						
				if (-date.diffDays(prevProjection) <= 3) return FertilityState.XLIGNT_FLOW;									
				if (-date.diffDays(prevProjection) == 4)
				{
					return FertilityState.NON_FERTILE;
				}
				if (-date.diffDays(prevProjection) < nonFertileEnd)
				{
					return FertilityState.XNON_FERTILE;
				}
				if (-date.diffDays(prevProjection) < ovulation)
				{
					return FertilityState.GIRL;
				}
				if (-date.diffDays(prevProjection) == ovulation)
				{
					return FertilityState.OVULATION;
				}
				if (-date.diffDays(prevProjection) <= ovulationEnd)
				{
					return FertilityState.BOY;
				}
				if (-date.diffDays(prevProjection) < cycleDays - 5)
				{
					return FertilityState.XNON_FERTILE;
				}			
				if (-date.diffDays(prevProjection) <= cycleDays)
				{
					return FertilityState.PAIN;
				}			
			}

		}
		// Returned when no logged start precedes the date and the nextStart checks did not decide,
		// or when no projection case matched.
		return FertilityState.XNON_FERTILE;
	}
	
	/* True for a date not after today that is at least 10 days away from the logged period starts */
	public boolean isSafeDay(CycleDate date) {
		boolean safe = false;

		// today.diffDays(date) is positive only when date is after today, so future dates are
		// never safe.
		CycleDate today = CycleDate.today(TimeZone.getDefault());		
		if (today.diffDays(date) > 0) return safe;
		
		CycleDate previousStart = previousPeriodStart(date);	
		CycleDate nextStart = nextPeriodStart(date);

		// Each side passes when no start is logged there or the start is 10 or more days away. For
		// example, 12 days after the previous start but 9 before the next is not safe.
		if (previousStart == null || -date.diffDays(previousStart) >= 10) {			
			if (nextStart == null || -nextStart.diffDays(date) >= 10) {
				safe = true;
			}
		}
		return safe;
	}
	
	/* True for a date not after today within 12 days after the last period start, with no confirmed day in those 12 days */
	public boolean isFertileWindow(CycleDate date) {
		boolean window = false;
		
		CycleDate today = CycleDate.today(TimeZone.getDefault());
		if (today.diffDays(date) > 0) return window;
		
		// determine last time period started
		CycleDate previousStart = previousPeriodStart(date);	
		if (previousStart == null) return window;
		
		// Only offsets 1 to 12 after the prior start qualify, so a date 13 days after it returns
		// false.
		if (-date.diffDays(previousStart) < 1 || -date.diffDays(previousStart) > 12) return window;

		// All 12 days after the start are checked whatever the date, so a confirmed record on day
		// 10 closes the window even for day 3.
		for(int i = 1; i <= 12; ++i) {
			DayRecord record = getDayRecord(previousStart.addDays(i));
			if (record == null) continue;
			if (record.confirmed == true) {
				return window;
			}
		}
		
		return true;
	}
	
}
