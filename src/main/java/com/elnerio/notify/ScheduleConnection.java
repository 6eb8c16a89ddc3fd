/*
 * Receives the ScheduleService binder for a ScheduleClient, stores the service in that client,
 * then recomputes every stored reminder. Rescheduling scans the coming days' fertility states for
 * an ovulation day and the first heavy-flow day. Menstruation and Ovulation reminders are moved to
 * those days and saved. Each reminder is then cancelled and scheduled again only while it is not
 * done.
 */
package com.elnerio.notify;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import datetime.core.CycleDate;
import com.roomorama.caldroid.CalendarHelper;
import com.elnerio.FertilityState;
import com.elnerio.MainActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

class ScheduleConnection implements ServiceConnection {

	final ScheduleClient owner;

	ScheduleConnection(ScheduleClient owner) {
		this.owner = owner;
	}

	void rescheduleAll() {

		// Both static stores must be loaded, otherwise nothing is rescheduled.
		if (null == MainActivity.reminderStore || null == MainActivity.calendarData) {
			return;
		}

		ArrayList<HashMap<String, String>> remList = MainActivity.reminderStore.getReminders();

		CycleDate startDate = CycleDate.today(TimeZone.getDefault());

		CycleDate ovulationDate = null, predictedMenstruationDate = null;
		boolean menstruationFound= false;
		// Scans 100 days from today. Example: ovulation on days 3 and 4 and heavy flow on day 10
		// give an ovulationDate of day 4 and a menstruation date of day 10.
		for (int c = 0; c < 100; c++) {

			CycleDate day = startDate.addDays(c);
			FertilityState state =MainActivity.calendarData.getFertilityState(day);

			if (state == FertilityState.OVULATION) {

				ovulationDate = day;
			}
			// Only the first heavy-flow day counts, while ovulationDate keeps moving to each later
			// ovulation day until the loop stops.
			if((state == FertilityState.XHEAVY_FLOW) && menstruationFound == false)
			{
				predictedMenstruationDate = day;

				menstruationFound= true;
			}
			// If no heavy-flow day appears in the window, the loop runs all 100 days and keeps the
			// last ovulation day found.
			if (menstruationFound == true && ovulationDate != null)
			{
				break;
			}

		}

		for (HashMap<String, String> remObj : remList) {

			String remId = remObj.get("remId");
			HashMap<String, String> reminder = MainActivity.reminderStore.getReminder(remId);
			Calendar cal = Calendar.getInstance();
			String time;
			try {
				// If parsing fails, cal keeps the current time, which is then used unless a
				// predicted date replaces it below.
				cal.setTime(MainActivity.timeFormat.parse(reminder.get("remDate")));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// The saved remDate and cal are set to the same predicted day; without a prediction
			// the parsed date stays.
			if (reminder.get("shortDesc").equals("Menstruation")) {

				if(null != predictedMenstruationDate)
				{
					time=MainActivity.timeFormat.format(CalendarHelper.convertDateTimeToDate(predictedMenstruationDate));
					reminder.put("remDate", time);
					MainActivity.reminderStore.updateReminder(reminder);
					cal.setTime(CalendarHelper.convertDateTimeToDate(predictedMenstruationDate));
				}

			}
			if (reminder.get("shortDesc").equals("Ovulation")) {

				if(null != ovulationDate)
				{
					time=MainActivity.timeFormat.format(CalendarHelper.convertDateTimeToDate(ovulationDate));
					reminder.put("remDate", time);
					MainActivity.reminderStore.updateReminder(reminder);
					cal.setTime(CalendarHelper.convertDateTimeToDate(ovulationDate));
				}

			}

			// Cancelling first means done reminders are left unscheduled, and pending ones are
			// scheduled anew from cal.
			owner.cancelReminder(remId);

			if (reminder.get("remDone").equals("NO")) {

				owner.scheduleReminder(cal, remId, reminder.get("remType"));
			}
		}
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder binder) {
		if (binder != null) {
			try {
				// The service must be stored before rescheduleAll, which reaches it through the
				// owner's cancelReminder and scheduleReminder; any exception, including a failed
				// cast, is printed and skipped.
				owner.service = ((ScheduleBinder) binder).getService();
				rescheduleAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
		// This is called when the connection with the service has been
		// unexpectedly disconnected -- that is, its process crashed.
		owner.service = null;
	}
}
