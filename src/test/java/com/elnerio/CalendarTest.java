/*
 * Drives the calendar screen as a user would. Tests seed bleeding days relative to today or to the
 * shown month's first, start the activity, click grid cells or action buttons, and then check the
 * selected-day texts, stored DayRecord flags and cell colours. The edit-day dialog is reached
 * through its fragment tag. Persistence is checked by clearing the in-memory entries and starting
 * again, so records must come back from the entry file.
 */
package com.elnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.roomorama.caldroid.CalendarHelper;

import datetime.core.CycleDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class CalendarTest extends AppTest {

    @Test
    public void tappingADayShowsItsDatePhaseAndTip() {
        // The two starts are 28 days apart and the second falls on the 1st. So day 1 is a period
        // day and day 15 is 14 days after the start.
        bleeding(firstOfMonth(-28), firstOfMonth(0));
        start();
        cell(1).performClick();
        // A cell click sets MainActivity.selectedDate; converting it back to a CycleDate lets it
        // be compared with the seeded 1st.
        assertEquals(firstOfMonth(0), CalendarHelper.convertDateToDateTime(MainActivity.selectedDate));
        assertEquals("Selected day: " + MainActivity.dateFormat.format(MainActivity.selectedDate), text(R.id.todayis));
        assertEquals("Period.\nTip: rest and drink plenty of water.", text(R.id.dayintotext));
        cell(1 + 14).performClick();
        assertTrue(text(R.id.dayintotext).startsWith("Ovulation: highest fertility."));
    }

    @Test
    public void markingAPeriodDayStoresItAndColoursItsCell() {
        bleeding(firstOfMonth(-28));
        start();
        cell(1).performClick();
        // Only the start 28 days back is logged, so before marking, day 1 carries the projected
        // colour xmenstrual.
        assertEquals(colourOf(R.color.xmenstrual), colour(cell(1)));
        click(R.id.addmenstrual_button);
        assertTrue(MainActivity.calendarData.getDayRecord(firstOfMonth(0)).bleeding);
        // After marking, both day 1 and day 2 turn menstrual, so a marked start also colours the
        // day after it.
        assertEquals(colourOf(R.color.menstrual), colour(cell(1)));
        assertEquals(colourOf(R.color.menstrual), colour(cell(2)));
    }

    @Test
    public void theEndOfAPeriodIsMarkedAndCleared() {
        // The start is 5 days ago, so day -3 is 2 days after it and inside the 1-to-12-day fertile
        // window checked in PeriodRulesTest.
        bleeding(day(-5));
        start();
        // Calls updateToday with a Date directly, to select a past day without locating its cell.
        activity.updateToday(CalendarHelper.convertDateTimeToDate(day(-3)), null);
        assertTrue(text(R.id.dayintotext).endsWith("In the fertile window."));
        // The end button sets confirmed on the selected day, which removes the fertile-window
        // text; the delete-end button clears the flag and brings the text back.
        click(R.id.endmenstrual_button);
        assertTrue(MainActivity.calendarData.getDayRecord(day(-3)).confirmed);
        assertFalse(text(R.id.dayintotext).contains("fertile window"));
        click(R.id.delendmenstrual_button);
        assertFalse(MainActivity.calendarData.getDayRecord(day(-3)).confirmed);
        assertTrue(text(R.id.dayintotext).endsWith("In the fertile window."));
    }

    @Test
    public void editingADayStoresWhatSaveTakesAndNothingOnCancel() {
        start();
        Dialog dialog = openEditDay();
        ((ToggleButton) dialog.findViewById(R.id.isSex)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.Temperature)).setText("36.7");
        ((EditText) dialog.findViewById(R.id.weight)).setText("61.5");
        ((EditText) dialog.findViewById(R.id.Note)).setText("headache");
        // The two radio clicks must leave pill false and mood 8.
        dialog.findViewById(R.id.RadioButton03).performClick();
        dialog.findViewById(R.id.RadioButton08).performClick();
        // btn_left stores every field and closes the dialog; 36.7 and 61.5 are compared with zero
        // tolerance.
        dialog.findViewById(R.id.btn_left).performClick();
        ShadowLooper.idleMainLooper();
        DayRecord record = MainActivity.calendarData.getDayRecord(day(0));
        assertTrue(record.intercourse);
        assertFalse(record.pill);
        assertEquals(36.7, record.temperature, 0);
        assertEquals(61.5, record.weight, 0);
        assertEquals("headache", record.note);
        assertEquals(8, record.mood);
        assertFalse(dialog.isShowing());

        dialog = openEditDay();
        assertEquals("headache", ((EditText) dialog.findViewById(R.id.Note)).getText().toString());
        ((EditText) dialog.findViewById(R.id.Note)).setText("changed");
        // btn_right closes the dialog without storing, so the note edit to "changed" is dropped.
        dialog.findViewById(R.id.btn_right).performClick();
        assertEquals("headache", MainActivity.calendarData.getDayRecord(day(0)).note);
        assertFalse(dialog.isShowing());
    }

    private Dialog openEditDay() {
        click(R.id.edit_day_button);
        // show() commits the fragment asynchronously, so pending transactions are run and the
        // looper idled before the fragment is looked up.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return ((EditDayFragment) activity.getSupportFragmentManager().findFragmentByTag("CALDROID_DIALOG_FRAGMENT")).getDialog();
    }

    @Test
    public void entriesAreFoundAgainAfterARestart() {
        start();
        click(R.id.addmenstrual_button);
        // Emptying memory makes the second start read the saved file, which shows that the click
        // was written out.
        EntryStorage.entries.clear();
        start();
        CycleDate today = day(0);
        assertTrue(MainActivity.calendarData.getDayRecord(today).bleeding);
        assertEquals(today, MainActivity.calendarData.getDayRecord(today).date);
    }

    @Test
    public void aDamagedSaveIsKeptAsideAndNotWrittenOver() throws Exception {
        // Writes unparsable content under the entry file name before launch.
        try (java.io.FileOutputStream out = app.openFileOutput(EntryStorage.FILE_NAME, 0)) {
            out.write("damaged".getBytes());
        }
        start();
        click(R.id.addmenstrual_button);
        // After the next save, the original bytes are found unchanged under FILE_NAME + ".bad".
        assertEquals("damaged", new String(java.nio.file.Files.readAllBytes(
                app.getFileStreamPath(EntryStorage.FILE_NAME + ".bad").toPath())));
    }
}
