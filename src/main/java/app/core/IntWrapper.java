/*
 * Immutable holder for a single int, set once at construction.
 */
package app.core;

public final class IntWrapper {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
