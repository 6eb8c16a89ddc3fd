/*
 * Fetches text for an id through MainActivity.appResources, which must be set before any call.
 */
package com.elnerio;

public class StringLookup {
	public String getStringById(int id) {
		return MainActivity.appResources.getString(id);
	}
}
