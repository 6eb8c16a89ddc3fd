/*
 * Holds every day record in one static map keyed by date, and persists it by Java-serializing the
 * whole map to a private app file. loadEntries replaces the map with the file's contents,
 * saveEntries rewrites the file from the map, and callers save after each change.
 */
package com.elnerio;

import datetime.core.CycleDate;
import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class EntryStorage{

    static final String FILE_NAME = "options.dat";

    public static HashMap<CycleDate, DayRecord> entries = new HashMap<>();

    public static void saveEntries(Context context) {
        try (FileOutputStream fos = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
             ObjectOutputStream os = new ObjectOutputStream(fos)) {

            os.writeObject(EntryStorage.entries);

        } catch (Exception e) {
            // Errors are only printed, so a failed save leaves the in-memory map changed but the
            // file as it was.
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public static void loadEntries(Context context) {
        try (FileInputStream fis = context.openFileInput(FILE_NAME);
             ObjectInputStream is = new ObjectInputStream(fis)) {
            // On any failure this assignment is skipped and the map keeps whatever it held before.
            EntryStorage.entries = (HashMap<CycleDate, DayRecord>) is.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable file (if there is one) is kept aside, so that the next save does not
            // write over the stored history.
            context.getFileStreamPath(FILE_NAME).renameTo(context.getFileStreamPath(FILE_NAME + ".bad"));
        }
    }
}
