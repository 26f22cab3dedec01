package app.core;

/** Builds exceptions and their messages. */
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    public static String message(String text, int value) {
        return text + value;
    }

    // Appends the text and the closing character to the started message and returns it.
    public static String wrap(StringBuilder sb, String text, char end) {
        return sb.append(text).append(end).toString();
    }

    public static String create(String text, int value) {
        return message(text, value);
    }

    // The exception a failure value stands for: itself when it is one, else one that tells it.
    public static RuntimeException create(Object failure) {
        if (failure instanceof RuntimeException) {
            return (RuntimeException) failure;
        }
        return new IllegalStateException(String.valueOf(failure), failure instanceof Throwable ? (Throwable) failure : null);
    }
}
