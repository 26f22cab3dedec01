package app.core;

import java.util.NoSuchElementException;

// The throw and check helpers that the code calls.
public final class Preconditions {
    private Preconditions() {}

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    // The exception for an unsupported value; the caller throws it.
    public static IllegalStateException create(Object value) {
        return new IllegalStateException(String.valueOf(value));
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    // Kotlin's require: a broken requirement on the arguments.
    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }
}
