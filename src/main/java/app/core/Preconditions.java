package app.core;

import java.util.NoSuchElementException;

// The throw and check helpers that the code calls.
public final class Preconditions {
    private Preconditions() {}

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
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

    // an index past the end of a list
    public static void throwOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    // a failed requirement, as Kotlin's require reports it
    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }

    // Kotlin's require under its own name
    public static void require(String message) {
        check(message);
    }

    // a Kotlin when that met a value none of its branches covers
    public static void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
