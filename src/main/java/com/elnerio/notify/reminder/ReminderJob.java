package com.elnerio.notify.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elnerio.MainActivity;
import com.elnerio.ReminderStore;
import com.elnerio.notify.NotifyService;

import java.text.ParseException;
import java.util.Calendar;

/**
 * One reminder's alarm: run() sets it to start NotifyService for the reminder at the given time
 * when that time is still to come, cancel() takes it away.
 */
public class ReminderJob {
    public static final String EXTRA_REMINDER_ID = "remId";

    private final Context context;
    private final Calendar time;
    private final String remId;

    public ReminderJob(Context context, String remId) {
        this(context, null, remId, null);
    }

    /** At the time that the reminder store holds for the reminder (now, if it can't be read). */
    public ReminderJob(Context context, String remId, String remType) {
        this(context, storedTime(context, remId), remId, remType);
    }

    public ReminderJob(Context context, Calendar time, String remId, String remType) {
        this.context = context;
        this.time = time;
        this.remId = remId;
    }

    public ReminderJob(Context context, Calendar time, String remId, String remType, String type) {
        this(context, time, remId, remType);
    }

    private static Calendar storedTime(Context context, String remId) {
        Calendar time = Calendar.getInstance();
        try {
            time.setTime(MainActivity.timeFormat.parse(new ReminderStore(context).getReminder(remId).get("remDate")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public void run() {
        if (time.getTimeInMillis() > System.currentTimeMillis()) {
            alarmManager().set(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), operation());
        }
    }

    public void cancel() {
        alarmManager().cancel(operation());
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /** One per reminder: the request code is the reminder's id. */
    private PendingIntent operation() {
        Intent intent = new Intent(context, NotifyService.class).putExtra(EXTRA_REMINDER_ID, remId);
        return PendingIntent.getService(context, Integer.parseInt(remId), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
