/*
 * Dialog that shows and edits one day's record. onCreateView reads the day from the "Date"
 * argument (epoch milliseconds, set by OpenDatePickerClickListener), titles the dialog with it,
 * and fills the controls from the stored DayRecord if there is one. Save and cancel go to
 * SaveDayClickListener and CancelClickListener, and the save side reads selectedDate and
 * radioButtonIds from this fragment.
 */
package com.elnerio;

import datetime.core.CycleDate;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import java.util.Date;

public class EditDayFragment extends DialogFragment {
    /**
     * Key of the day being edited; it is set in onCreateView, so it is null until the view exists.
     */
    CycleDate selectedDate;

    private Button rightButton;
    private Button leftButton;

    /**
     * The ten mood buttons in order: mood value n (1 to 10) maps to index n - 1, and 0 means no
     * mood.
     */
    final int[] radioButtonIds = {
            R.id.RadioButton01, R.id.RadioButton02, R.id.RadioButton03, R.id.RadioButton04, R.id.RadioButton05,
            R.id.RadioButton06, R.id.RadioButton07, R.id.RadioButton08, R.id.RadioButton09, R.id.RadioButton10};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After inflating, all ten mood buttons are joined into one group, so checking any one
        // clears the other nine whatever row they sit in.
        View view = inflater.inflate(R.layout.edit_day, container);

        // set up radio button groups
        new RadioButtonGroup(view, R.id.RadioButton01, R.id.RadioButton06,
                R.id.RadioButton02, R.id.RadioButton07,
                R.id.RadioButton03, R.id.RadioButton08,
                R.id.RadioButton04, R.id.RadioButton09,
                R.id.RadioButton05, R.id.RadioButton10);


        // configure buttons

        leftButton = view.findViewById(R.id.btn_left);
        rightButton = view.findViewById(R.id.btn_right);
        leftButton.setOnClickListener(new SaveDayClickListener(this));
        rightButton.setOnClickListener(new CancelClickListener(this));

        // get date
        Date date = new Date(getArguments().getLong("Date"));
        selectedDate = com.roomorama.caldroid.CalendarHelper.convertDateToDateTime(date);
        String dateString = MainActivity.dateFormat.format(date);

        getDialog().setTitle(dateString);

        DayRecord entry = MainActivity.calendarData.getDayRecord(selectedDate);
        if (entry != null) {

            ToggleButton isSex = view.findViewById(R.id.isSex);
            isSex.setChecked(entry.intercourse);

            ToggleButton isPill = view.findViewById(R.id.isPill);
            isPill.setChecked(entry.pill);

            // A temperature or weight of zero or below counts as unset and leaves its field empty.
            if (entry.temperature > 0) {
                EditText temperature = view.findViewById(R.id.Temperature);
                temperature.setText(String.valueOf(entry.temperature));
            }
            if (entry.weight > 0) {
                EditText weight = view.findViewById(R.id.weight);
                weight.setText(String.valueOf(entry.weight));
            }
            if (entry.note != null) {
                EditText note = view.findViewById(R.id.Note);
                note.setText(entry.note);
            }
            // Example: mood 3 matches the third id and checks RadioButton03; a mood above 10
            // matches no button.
            if (entry.mood > 0) {
                int i = 0;
                for(int id : radioButtonIds) {
                    if(entry.mood - 1 == i++) {
                        RadioButton radioButton = view.findViewById(id);
                        radioButton.setChecked(true);
                    }
                }
            }
        }

        return view;
    }
}
