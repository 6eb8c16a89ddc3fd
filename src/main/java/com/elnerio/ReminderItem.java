package com.elnerio;

/**
 * The reminder whose time is being edited: its id and its date in MainActivity.timeFormat.
 */
class ReminderItem {
    final String id;
    String date;

    ReminderItem(String id, String date) {
        this.id = id;
        this.date = date;
    }
}
