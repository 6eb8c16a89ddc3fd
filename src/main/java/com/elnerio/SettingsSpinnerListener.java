/*
 * Spinner listener that saves the settings whenever an item is chosen, by passing the selected
 * view to MainActivity.saveSettings.
 */
package com.elnerio;

import android.view.View;
import android.widget.AdapterView;

public class SettingsSpinnerListener implements AdapterView.OnItemSelectedListener {

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// A null view is skipped; otherwise the view's context must be a MainActivity, or the cast
		// throws ClassCastException.
		if (view != null ) {
			MainActivity activity = (MainActivity)view.getContext();
			activity.saveSettings(view);			
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
}
