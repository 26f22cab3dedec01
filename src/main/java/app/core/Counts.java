/*
 * Throws ArithmeticException when a count has overflowed.
 */
package app.core;

public final class Counts {
    private Counts() {
    }

    public static void throwOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
