package com.roomorama.caldroid;

import android.content.Context;
import android.widget.BaseAdapter;

import datetime.core.CycleDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Stand-in for the calendar library's grid adapter: the 42 days (six weeks from Sunday) that show
 * a month. Subclasses make each day's view.
 */
public abstract class CaldroidGridAdapter extends BaseAdapter {
    /** The days shown, in order. */
    protected final ArrayList<CycleDate> datetimeList = new ArrayList<>();
    /** The month shown, 1 to 12. */
    protected final int month;
    protected final Context context;

    public CaldroidGridAdapter(Context context, int month, int year,
            HashMap<String, Object> caldroidData, HashMap<String, Object> extraData) {
        this.context = context;
        this.month = month;
        CycleDate first = new CycleDate(year, month, 1);
        int weekday = java.time.LocalDate.of(year, month, 1).getDayOfWeek().getValue() % 7;
        for (int n = 0; n < 42; n++) {
            datetimeList.add(first.addDays(n - weekday));
        }
    }

    /** Today. */
    public CycleDate getToday() {
        return CycleDate.today(TimeZone.getDefault());
    }

    @Override
    public int getCount() {
        return datetimeList.size();
    }

    @Override
    public Object getItem(int position) {
        return datetimeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
