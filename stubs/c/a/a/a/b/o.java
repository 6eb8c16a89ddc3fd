package c.a.a.a.b;

/**
 * Stand-in for the billing helper's inventory-query listener.
 */
public interface o {
    void a(p result, q inventory);
}
