package app.core;

public final class HashUtil {
    private HashUtil() {
    }

    /** One step of the usual hash chain: adds the object's hash, then multiplies for the next field. */
    public static int combine(int hash, Object value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
