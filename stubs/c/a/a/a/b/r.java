package c.a.a.a.b;

/**
 * Stand-in for a purchase: its product id and the developer payload it was bought with.
 */
public class r {
    private final String sku;
    private final String payload;

    public r(String sku, String payload) {
        this.sku = sku;
        this.payload = payload;
    }

    /** The product id. */
    public String d() {
        return sku;
    }

    /** The developer payload. */
    public String e() {
        return payload;
    }
}
