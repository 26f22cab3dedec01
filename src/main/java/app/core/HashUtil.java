package app.core;

public final class HashUtil {
    private HashUtil() {}

    // One step of a 31-based hash: adds the value's hash, then multiplies.
    public static int combine(int hash, Object value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
