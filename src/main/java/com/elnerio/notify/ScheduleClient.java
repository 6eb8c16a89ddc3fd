/*
 * Wraps a bound ScheduleService for a Context. bind starts the binding through a
 * ScheduleConnection, which fills in the service field once connected. The reminder methods log
 * the id and forward to that service. unbind releases the binding only if bind ran and unbind has
 * not run since.
 */
package com.elnerio.notify;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import java.util.Calendar;

public class ScheduleClient {
	/**
	 * Null until ScheduleConnection.onServiceConnected sets it, and null again after
	 * onServiceDisconnected; the forwarding methods use it unchecked, so they need a live
	 * connection.
	 */
	ScheduleService service;
	private Context context;
	private boolean bound;
	private ServiceConnection connection = new ScheduleConnection(this);

	public ScheduleClient(Context context) {
		this.context = context;
	}

	public void bind() {
		context.bindService(new Intent(context, ScheduleService.class), connection,
				Context.BIND_AUTO_CREATE);
		bound = true;
	}

	public void cancelReminder(String remId) {
		Log.i("ScheduleClient", "remId= " + remId);
		service.cancelReminder(remId);
	}

	public void setReminder(String remId, String type) {
		Log.i("ScheduleClient", "remId= " + remId);
		service.setReminder(remId, type);
	}

	public void scheduleReminder(Calendar c, String remId, String type) {

		Log.i("ScheduleClient", "remId= " + remId);
		service.scheduleReminder(c, remId, type);
	}

	public void scheduleReminderWithType(Calendar c, String remId, String remType, String type) {

		Log.i("ScheduleClient", "remId= " + remId);
		service.scheduleReminderWithType(c, remId, remType, type);
	}

	public void unbind() {
		if (bound) {
			context.unbindService(connection);
			bound = false;
		}
	}

}
