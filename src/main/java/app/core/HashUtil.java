package app.core;

/** Steps of a data-class hashCode. */
public final class HashUtil {
    private HashUtil() {
    }

    /** Adds a boolean field's hash to the running result, then multiplies for the next field. */
    public static int combine(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
