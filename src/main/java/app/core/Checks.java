/*
 * Argument checks: fail passes its message to Preconditions, and checkNotNull returns a non-null
 * value for direct use.
 */
package app.core;

/** Argument checks. */
public final class Checks {
    private Checks() {}

    public static void fail(String message) {
        Preconditions.fail(message);
    }

    public static Object checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
