package com.elnerio;

import android.util.Log;

class BillingSetupListener implements c.a.a.a.b.n {
    final MainActivity activity;

    BillingSetupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.b.p result) {
        Log.d("WomanClaendar", "Setup finished.");

        // On failure setupDone stays unset and nothing further is requested.
        if (!result.c()) {
            // Oh noes, there was a problem.
            activity.showError("Problem setting up in-app billing: " + result);
            return;
        }

        // Hooray, IAB is fully set up!  Now, let's get an inventory of stuff we own.
        Log.d("WomanClaendar", "Setup successful. Querying inventory.");
        // Set only after a successful result, before the next request is made.
        activity.setupDone = true;
        activity.billingHelper.a(activity.inventoryListener);
    }
}
