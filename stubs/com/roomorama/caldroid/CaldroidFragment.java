/*
 * A single month grid whose title arrows step the month and rebuild it through refreshView. Unlike
 * Caldroid, it sets no long-press handler, so onLongClickDate is never called.
 */
package com.roomorama.caldroid;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Stand-in for the calendar library's month view: a title with previous and next arrows, a weekday
 * row and a six-week grid of the views that the adapter from getNewDatesGridAdapter makes. A tapped
 * day and a month change go to the CaldroidListener.
 */
public abstract class CaldroidFragment extends DialogFragment {
    /** Extra data handed to each adapter. */
    protected final HashMap<String, Object> extraData = new HashMap<>();
    private final HashMap<String, Object> caldroidData = new HashMap<>();
    private CaldroidListener listener;
    private int month;
    private int year;
    private TextView title;
    private LinearLayout grid;

    /** The adapter for a month, 1 to 12. */
    public abstract CaldroidGridAdapter getNewDatesGridAdapter(int month, int year);

    /**
     * Returns a map that nothing here ever fills. Caldroid instead puts the selected, disabled and
     * boundary dates into it on each call.
     */
    public HashMap<String, Object> getCaldroidData() {
        return caldroidData;
    }

    public void setCaldroidListener(CaldroidListener listener) {
        this.listener = listener;
    }

    /** The month and year title. */
    public TextView getMonthTitleTextView() {
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        // The fragment always opens on the current month. Caldroid instead takes the month and
        // year from the fragment's arguments when they are given.
        month = today.get(Calendar.MONTH) + 1;
        year = today.get(Calendar.YEAR);
        LinearLayout view = new LinearLayout(getActivity());
        view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(getActivity());
        header.addView(arrow("<", -1));
        title = new TextView(getActivity());
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        header.addView(arrow(">", 1));
        view.addView(header);
        LinearLayout weekdays = new LinearLayout(getActivity());
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            TextView name = new TextView(getActivity());
            name.setText(names[day]);
            name.setGravity(Gravity.CENTER);
            weekdays.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        view.addView(weekdays);
        grid = new LinearLayout(getActivity());
        grid.setOrientation(LinearLayout.VERTICAL);
        view.addView(grid);
        refreshView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (listener != null) listener.onCaldroidViewCreated();
    }

    private Button arrow(String text, final int step) {
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar shown = Calendar.getInstance();
                shown.set(year, month - 1 + step, 1);
                month = shown.get(Calendar.MONTH) + 1;
                year = shown.get(Calendar.YEAR);
                refreshView();
                if (listener != null) listener.onChangeMonth(month, year);
            }
        });
        return button;
    }

    /** Makes the shown month's grid anew. */
    public void refreshView() {
        if (grid == null) return;
        Calendar shown = Calendar.getInstance();
        shown.set(year, month - 1, 1);
        title.setText(String.format("%tB %<tY", shown));
        grid.removeAllViews();
        final CaldroidGridAdapter adapter = getNewDatesGridAdapter(month, year);
        LinearLayout week = null;
        for (int n = 0; n < adapter.getCount(); n++) {
            if (n % 7 == 0) {
                week = new LinearLayout(getActivity());
                grid.addView(week);
            }
            final View cell = adapter.getView(n, null, week);
            final int position = n;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectDate(CalendarHelper.convertDateTimeToDate(adapter.datetimeList.get(position)), cell);
                    }
                }
            });
            week.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
