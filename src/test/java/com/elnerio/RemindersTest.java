/*
 * Checks that reminders follow the cycle prediction and turn into alarms. Reminders "1"
 * (Menstruation) and "2" in the ReminderStore hold remDate strings. At start they move to the
 * predicted next period and ovulation, and one AlarmManager alarm is set for each reminder not
 * marked done. Other tests edit a time through the date and time pickers, or set one with
 * setReminder, and run NotifyService with the alarm's intent to post the notification.
 */
package com.elnerio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.elnerio.notify.NotifyService;
import com.roomorama.caldroid.CalendarHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

public class RemindersTest extends AppTest {

    List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    static String time(int fromToday) {
        // Formats the Date for that day with MainActivity.timeFormat, the same format the store
        // keeps in remDate.
        return MainActivity.timeFormat.format(CalendarHelper.convertDateTimeToDate(day(fromToday)));
    }

    @Test
    public void remindersMoveToThePredictedPeriodAndOvulationWithAnAlarmEach() {
        // The starts are 28 days apart, so the next period is at day 8 (-20 + 28). Ovulation at
        // -20 + 14 has passed, so the next one is at day 22 (8 + 14).
        bleeding(day(-48), day(-20));
        start();
        assertEquals(time(8), MainActivity.reminderStore.getReminder("1").get("remDate"));
        assertEquals(time(22), MainActivity.reminderStore.getReminder("2").get("remDate"));
        assertEquals(2, alarms().size());
        long[] triggers = {alarms().get(0).getTriggerAtMs(), alarms().get(1).getTriggerAtMs()};
        // Sorted so the check does not depend on the order in which the alarms were scheduled.
        java.util.Arrays.sort(triggers);
        assertEquals(CalendarHelper.convertDateTimeToDate(day(8)).getTime(), triggers[0]);
        assertEquals(CalendarHelper.convertDateTimeToDate(day(22)).getTime(), triggers[1]);
        ((android.widget.TabHost) activity.findViewById(R.id.tabHost)).setCurrentTab(4);
        // Tab 4 is the reminders list; its row 0 is the Menstruation reminder.
        HashMap<?, ?> row = (HashMap<?, ?>) ((ListView) activity.findViewById(R.id.notifyList)).getItemAtPosition(0);
        assertEquals("Menstruation", row.get("shortDesc"));
        assertEquals(time(8), row.get("remDate"));
    }

    @Test
    public void aReminderThatIsDoneGetsNoAlarm() {
        // Written before start, so the activity finds reminder "2" already marked done and
        // schedules only reminder "1".
        ReminderStore store = new ReminderStore(app);
        HashMap<String, String> ovulation = store.getReminder("2");
        ovulation.put("remDone", "YES");
        store.updateReminder(ovulation);
        bleeding(day(-48), day(-20));
        start();
        assertEquals(1, alarms().size());
        assertEquals(CalendarHelper.convertDateTimeToDate(day(8)).getTime(), alarms().get(0).getTriggerAtMs());
    }

    @Test
    public void aTimeEditedThroughBothPickersIsStoredAndItsAlarmPostsTheNotification() {
        start();
        assertEquals(0, alarms().size());
        ListView list = (ListView) activity.findViewById(R.id.notifyList);
        // Clicking row 0 opens a date picker, and its positive button opens a time picker.
        list.performItemClick(null, 0, 0);
        ((DatePickerDialog) latestDialog()).updateDate(2030, 0, 15);
        clickPositive();
        ((TimePickerDialog) latestDialog()).updateTime(7, 30);
        clickPositive();
        // The two picks are stored together as "yyyy-MM-dd HH:mm".
        assertEquals("2030-01-15 07:30", MainActivity.reminderStore.getReminder("1").get("remDate"));
        assertEquals(1, alarms().size());
        Intent intent = shadowOf(alarms().get(0).operation).getSavedIntent();
        // Runs onStartCommand with the alarm's saved intent, as the alarm firing would.
        Robolectric.buildService(NotifyService.class, intent).create().startCommand(0, 1);
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class))
                .getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Menstruation", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void setReminderSetsTheAlarmAtTheStoredTime() {
        start();
        HashMap<String, String> menstruation = MainActivity.reminderStore.getReminder("1");
        menstruation.put("remDate", "2030-01-15 07:30");
        MainActivity.reminderStore.updateReminder(menstruation);
        activity.scheduleClient.setReminder("1", "Cycle");
        assertEquals(1, alarms().size());
        // Timestamp.valueOf reads the string in the default time zone, matching the alarm time
        // derived from the stored remDate.
        assertEquals(Timestamp.valueOf("2030-01-15 07:30:00").getTime(), alarms().get(0).getTriggerAtMs());
    }

    static Dialog latestDialog() {
        // Idles first, so that a dialog posted to the looper is shown before it is fetched.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    static void clickPositive() {
        ((android.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
