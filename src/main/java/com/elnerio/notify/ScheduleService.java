/*
 * Bound service that turns reminder requests into ReminderJob objects. Each public method logs the
 * id and builds a fresh job, calling cancel to cancel and run for the setting and scheduling
 * variants. onBind returns the single ScheduleBinder created with the service.
 */
package com.elnerio.notify;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.elnerio.notify.reminder.ReminderJob;

import java.util.Calendar;

public class ScheduleService extends Service {

	private final IBinder binder = new ScheduleBinder(this);

	public void cancelReminder(String remId) {

		Log.i("ScheduleService", "remId= " + remId);
		new ReminderJob(this, remId).cancel();
	}

	public void setReminder(String remId, String remType) {

		Log.i("ScheduleService", "remId= " + remId);
		new ReminderJob(this, remId, remType).run();
	}
	public void scheduleReminder(Calendar cal, String remId, String remType) {

		Log.i("ScheduleService", "remId= " + remId);
		new ReminderJob(this, cal, remId, remType).run();
	}

	public void scheduleReminderWithType(Calendar cal, String remId, String remType, String type) {

		Log.i("ScheduleService", "remId= " + remId);
		new ReminderJob(this, cal, remId, remType, type).run();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("ScheduleService", "Received start id " + startId + ": " + intent);
		// START_STICKY asks the system to recreate the service after it is killed; the start
		// intent is only logged.
		return START_STICKY;
	}
}
