/*
 * Binder that hands the ScheduleService it was built with back through getService to callers in
 * the same process.
 */
package com.elnerio.notify;

import android.os.Binder;

public class ScheduleBinder extends Binder {
	final ScheduleService service;

	public ScheduleBinder(ScheduleService service) {
		this.service = service;
	}

	ScheduleService getService() {
		return service;
	}
}
