/*
 * Save action of EditDayFragment: reads its controls into the day's DayRecord, stores it under the
 * fragment's selectedDate, writes the file, redraws MainActivity's calendar and closes the dialog.
 */
package com.elnerio;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ToggleButton;

class SaveDayClickListener implements View.OnClickListener {
    final EditDayFragment fragment;

    SaveDayClickListener(EditDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View v = view.getRootView();

        DayRecord record = new DayRecord(fragment.selectedDate);

        // An existing record is edited in place, so fields this dialog does not show, such as
        // bleeding, are kept.
        if (EntryStorage.entries.containsKey(fragment.selectedDate))
            record = EntryStorage.entries.get(fragment.selectedDate);

        record.intercourse = ((ToggleButton) v.findViewById(R.id.isSex)).isChecked();
        record.pill = ((ToggleButton) v.findViewById(R.id.isPill)).isChecked();
        record.note = ((EditText) v.findViewById(R.id.Note)).getText().toString();

        // An empty or non-numeric field throws NumberFormatException and leaves the previous
        // value, so clearing the field does not reset it.
        try {
            record.temperature = Double.valueOf(((EditText) v.findViewById(R.id.Temperature)).getText().toString());
        } catch (NumberFormatException ignored) {
        }

        try {
            record.weight = Double.valueOf(((EditText) v.findViewById(R.id.weight)).getText().toString());
        } catch (NumberFormatException ignored) {
        }

        record.mood = 0;

        // Mood becomes the 1-based index of the checked button, e.g. RadioButton04 gives 4, and
        // stays 0 when none is checked.
        for (int i = 0; i < fragment.radioButtonIds.length; i++) {
            RadioButton radioButton = v.findViewById(fragment.radioButtonIds[i]);

            if (radioButton.isChecked()) record.mood = i + 1;
        }

        EntryStorage.entries.put(fragment.selectedDate, record);
        EntryStorage.saveEntries(fragment.getActivity().getApplicationContext());
        ((MainActivity) fragment.getActivity()).refreshCalendar();
        fragment.dismiss();
    }

}
