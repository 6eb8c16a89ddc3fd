/*
 * Binder that hands the NotifyService it was built with back through getService to callers in the
 * same process.
 */
package com.elnerio.notify;

import android.os.Binder;

public class NotifyBinder extends Binder {
	final NotifyService service;

	public NotifyBinder(NotifyService service) {
		this.service = service;
	}

	NotifyService getService() {
		return service;
	}
}
