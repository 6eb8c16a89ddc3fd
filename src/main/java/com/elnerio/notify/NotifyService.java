/*
 * Runs when a reminder's alarm starts it with a reminder id extra. It looks the reminder up in
 * ReminderStore, makes sure the notification channel exists, and posts a notification showing the
 * reminder's shortDesc; tapping it opens MainActivity. Whether or not anything was posted, the
 * service stops itself for this start.
 */
package com.elnerio.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elnerio.MainActivity;
import com.elnerio.R;
import com.elnerio.ReminderStore;
import com.elnerio.notify.reminder.ReminderJob;

import java.util.HashMap;

/**
 * Started by a reminder's alarm: posts a notification with the reminder's description.
 */
public class NotifyService extends Service {
	static final String CHANNEL = "reminders";

	@Override
	public IBinder onBind(Intent intent) {
		return new NotifyBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The intent can be null when the system restarts the service, and then nothing is posted.
		String remId = intent == null ? null : intent.getStringExtra(ReminderJob.EXTRA_REMINDER_ID);
		HashMap<String, String> reminder = remId == null ? null : new ReminderStore(this).getReminder(remId);
		if (reminder != null) {
			NotificationManager manager = getSystemService(NotificationManager.class);
			// Creating a channel that already exists does not add a second one, so this can run on
			// every start.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.MSG_ALARMS),
					NotificationManager.IMPORTANCE_DEFAULT));
			PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
					PendingIntent.FLAG_IMMUTABLE);
			// The notification id is the reminder's id, so a later alert for the same reminder
			// replaces the earlier one; remId must be a decimal integer string.
			manager.notify(Integer.parseInt(remId), new Notification.Builder(this, CHANNEL)
					.setSmallIcon(android.R.drawable.ic_popup_reminder)
					.setContentTitle(getString(R.string.app_name))
					.setContentText(reminder.get("shortDesc"))
					.setContentIntent(open)
					.setAutoCancel(true)
					.build());
		}
		// stopSelf(startId) stops the service only if no later start has arrived, and
		// START_NOT_STICKY keeps it from being restarted.
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
