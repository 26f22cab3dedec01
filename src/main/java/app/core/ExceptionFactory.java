package app.core;

/** Builds exception messages. */
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    public static String message(String text, int value) {
        return text + value;
    }
}
