/*
 * Stores the reminders in one SQLite table in "reminders.db", schema version 1. The first open
 * creates the table and seeds it with two "Cycle" reminders dated at that moment. Every read
 * returns each row as a map of column name to string, ordered by remId. updateReminder writes a
 * map's non-id fields back to the row with its id.
 */
package com.elnerio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The reminders, in SQLite. Each is a map of "remId", "shortDesc", "remType", "remDate" (in
 * MainActivity.timeFormat) and "remDone" ("NO" while it is to be scheduled).
 */
public class ReminderStore extends SQLiteOpenHelper {

    public ReminderStore(Context context) {
        // Version 1, with an empty onUpgrade, so the schema stays as onCreate made it.
        super(context, "reminders.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT starts at 1 in a new table, so the two seeded rows get ids 1 and 2.
        db.execSQL("CREATE TABLE reminders (remId INTEGER PRIMARY KEY AUTOINCREMENT, shortDesc TEXT, "
                + "remType TEXT, remDate TEXT, remDone TEXT)");
        // Both seeded reminders share this one timestamp.
        String now = MainActivity.timeFormat.format(new Date());
        for (String name : new String[]{"Menstruation", "Ovulation"}) {
            db.execSQL("INSERT INTO reminders (shortDesc, remType, remDate, remDone) VALUES (?, ?, ?, ?)",
                    new Object[]{name, "Cycle", now, "NO"});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<HashMap<String, String>> getReminders() {
        return query(null);
    }

    /** Null when there is no reminder with this id. */
    public HashMap<String, String> getReminder(String remId) {
        ArrayList<HashMap<String, String>> found = query(remId);
        return found.isEmpty() ? null : found.get(0);
    }

    private ArrayList<HashMap<String, String>> query(String remId) {
        ArrayList<HashMap<String, String>> reminders = new ArrayList<>();
        // A null remId selects all rows; try-with-resources closes the cursor even if reading
        // throws.
        try (Cursor cursor = getReadableDatabase().query("reminders", null, remId == null ? null : "remId = ?",
                remId == null ? null : new String[]{remId}, null, null, "remId")) {
            while (cursor.moveToNext()) {
                HashMap<String, String> reminder = new HashMap<>();
                for (int n = 0; n < cursor.getColumnCount(); n++) {
                    // getString returns the integer remId as text, such as "1", so all values are
                    // strings.
                    reminder.put(cursor.getColumnName(n), cursor.getString(n));
                }
                reminders.add(reminder);
            }
        }
        return reminders;
    }

    /** Writes every field of the map to the reminder of its "remId". */
    public void updateReminder(HashMap<String, String> reminder) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, String> field : reminder.entrySet()) {
            // remId is left out of the values because it selects the row; columns missing from the
            // map keep their stored values.
            if (!field.getKey().equals("remId")) values.put(field.getKey(), field.getValue());
        }
        getWritableDatabase().update("reminders", values, "remId = ?", new String[]{reminder.get("remId")});
    }
}
