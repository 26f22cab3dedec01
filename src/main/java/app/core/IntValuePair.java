package app.core;

/** An int key with its value (a constant of the shared helpers). */
public final class IntValuePair {
    public final int key;
    public final Object value;

    public IntValuePair(int key, Object value) {
        this.key = key;
        this.value = value;
    }
}
