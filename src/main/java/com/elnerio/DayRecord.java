/*
 * Holds what was logged for one day; PeriodCalculator reads these records from
 * EntryStorage.entries by date.
 */
package com.elnerio;

import datetime.core.CycleDate;
import datetime.core.CycleUnit;

import java.io.Serializable;

public class DayRecord implements Serializable {
	private static final long serialVersionUID = 1L;
	public CycleDate date;
    public String note;
    public boolean bleeding;
    public boolean confirmed;
    public boolean intercourse;
    public double weight;
    public double temperature;
    public boolean pill;
    public int mood; 
	
	public DayRecord(CycleDate date) {
		// Sets the given date's unit to DAY on the caller's object. A mood of -1 means no mood was
		// logged.
		date.setUnit(CycleUnit.DAY);
		this.date = date;
		this.note = "";
		this.bleeding = false;
		this.confirmed = false;
    	this.intercourse = false;
		this.pill = false;
		this.weight = 0;
		this.mood = -1;
		this.temperature = 0;
	}
	
}
