package c.a.a.a.b;

/**
 * Stand-in for the billing helper's purchase-finished listener.
 */
public interface m {
    void a(p result, r purchase);
}
