package c.a.a.a.b;

import java.util.Map;

/**
 * Stand-in for the billing inventory: the purchases owned, by product id.
 */
public class q {
    private final Map<String, r> purchases;

    q(Map<String, r> purchases) {
        this.purchases = purchases;
    }

    /** The purchase of a product, or null when it is not owned. */
    public r b(String sku) {
        return purchases.get(sku);
    }
}
