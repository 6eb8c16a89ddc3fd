/*
 * Switches the tab host to its third tab (index 2) and refreshes the notes shown there, passing
 * along the clicked view.
 */
package com.elnerio;

import android.view.View;
import android.widget.TabHost;

class NotesClickListener implements View.OnClickListener {
    final MainActivity activity;

    NotesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final TabHost tabHost = activity.findViewById(R.id.tabHost);
        tabHost.setCurrentTab(2);
        activity.updateNotes(view);
    }
}
