/*
 * Static throw helpers: raise and report throw IllegalStateException, raiseNullElement throws
 * NullPointerException, and fail passes on to Preconditions.
 */
package app.core;

/** Throw helpers: each throws the exception its name gives. */
public final class Failures {
    private Failures() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void raiseNullElement(String message) {
        throw new NullPointerException(message);
    }

    /**
     * The value is joined to the message with no separator, so "size " and 3 give "size 3".
     */
    public static void report(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    public static void fail() {
        Preconditions.throwIllegalState();
    }
}
