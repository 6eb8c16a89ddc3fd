/*
 * Handles the inventory query callback: on a non-failed result it folds the "sku_premium" purchase
 * into the static premium flag, refreshes the premium UI, may show the trial dialog, and then
 * reloads reminders.
 */
package com.elnerio;

import android.util.Log;

class BillingInventoryListener implements c.a.a.a.b.o {
    final MainActivity activity;

    BillingInventoryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.b.p result, c.a.a.a.b.q inventory) {

        Log.d("WomanClaendar", "Query inventory finished.");

        // Is it a failure?
        if (result.d()) {
            activity.showError("Failed to query inventory: " + result);
            return;
        }

        Log.d("WomanClaendar", "Query inventory was successful.");

        // Do we have the premium upgrade?
        c.a.a.a.b.r premiumPurchase = inventory.b("sku_premium");
        // The short-circuit keeps the flag sticky: once it is true it stays true, and
        // handlePurchaseResult runs only while it is false and a purchase exists.
        MainActivity.premiumUnlocked = (MainActivity.premiumUnlocked || (premiumPurchase != null && activity.handlePurchaseResult(premiumPurchase)));
        activity.updatePremiumUi();
        // For example, 16 trial days without premium shows the dialog, while 15 does not.
        if (MainActivity.trialDaysUsed > 15 && !MainActivity.isPremium())
            activity.showTrialDialog();

        activity.reloadReminders();

        Log.d("WomanClaendar", "User is " + (MainActivity.premiumUnlocked ? "PREMIUM" : "NOT PREMIUM"));
    }
}
