package c.a.a.a.b;

import android.app.Activity;

import java.util.HashMap;

/**
 * Stand-in for the in-app billing helper; there is no billing service here. Setup succeeds, the
 * inventory holds what OWNED holds (nothing, unless a test's own call puts a purchase there), and
 * the purchase flow always answers that the purchase did not go through: nothing is paid.
 */
public class l {
    public static final HashMap<String, r> OWNED = new HashMap<>();

    /** startSetup. */
    public void a(n listener) {
        listener.a(new p(0, "Setup successful."));
    }

    /** queryInventoryAsync. */
    public void a(o listener) {
        listener.a(new p(0, "Inventory refresh done."), new q(new HashMap<>(OWNED)));
    }

    /** launchPurchaseFlow. */
    public void a(Activity activity, String sku, int requestCode, m listener, String payload) {
        listener.a(new p(3, "Billing service unavailable: purchase of " + sku + " not made"), null);
    }
}
