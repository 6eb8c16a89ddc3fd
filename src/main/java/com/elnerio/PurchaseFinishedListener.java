/*
 * Handles the end of a purchase: a failed result, or a purchase that handlePurchaseResult rejects,
 * shows an error and clears the in-progress state. Otherwise, when the purchase's d() equals
 * "sku_premium", it unlocks premium, refreshes the premium UI and clears the in-progress state.
 */
package com.elnerio;

import android.util.Log;

class PurchaseFinishedListener implements c.a.a.a.b.m {

    final MainActivity activity;

    PurchaseFinishedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.b.p result, c.a.a.a.b.r purchase) {
        Log.d("WomanClaendar", "Purchase finished: " + result + ", purchase: " + purchase);

        if (result.d()) {
            activity.showError("Error purchasing: " + result);
            activity.setPurchaseInProgress(false);
            return;
        }
        // Reached only when result.d() is false; the purchase is checked through the activity
        // before any state changes.
        if (!activity.handlePurchaseResult(purchase)) {
            activity.showError("Error purchasing. Authenticity verification failed.");
            activity.setPurchaseInProgress(false);
            return;
        }

        Log.d("WomanClaendar", "Purchase successful.");



        if (purchase.d().equals("sku_premium")) {
            // bought the premium upgrade!
            Log.d("WomanClaendar", "Purchase is premium upgrade. Congratulating user.");
            MainActivity.premiumUnlocked = true;
            activity.updatePremiumUi();
            activity.setPurchaseInProgress(false);
        }

    }
}
