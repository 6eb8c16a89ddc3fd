package c.a.a.a.b;

/**
 * Stand-in for a billing result: response code 0 is success.
 */
public class p {
    private final int response;
    private final String message;

    public p(int response, String message) {
        this.response = response;
        this.message = message;
    }

    /** isSuccess. */
    public boolean c() {
        return response == 0;
    }

    /** isFailure. */
    public boolean d() {
        return !c();
    }

    @Override
    public String toString() {
        return message + " (response " + response + ")";
    }
}
