/*
 * Switches the tab host to its fourth tab (index 3) and refreshes the graph there, passing along
 * the clicked view.
 */
package com.elnerio;

import android.view.View;
import android.widget.TabHost;

class GraphClickListener implements View.OnClickListener {
    final MainActivity activity;

    GraphClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final TabHost tabHost = activity.findViewById(R.id.tabHost);
        tabHost.setCurrentTab(3);
        activity.UpdateGraph(view);
    }
}
