package app.core;

public final class ErrorReporting {
    private ErrorReporting() {}

    // a failed requirement (IllegalArgumentException, as Kotlin's require reports it)
    public static void fail(String message) {
        Preconditions.check(message);
    }
}
