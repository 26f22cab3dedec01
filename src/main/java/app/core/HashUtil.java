package app.core;

import android.content.SharedPreferences;

/** Steps of a data-class hashCode, and a stored flag. */
public final class HashUtil {
    private HashUtil() {
    }

    /** One step of the usual hash chain: adds the object's hash, then multiplies for the next field. */
    public static int combine(int hash, Object value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Adds a boolean field's hash to the running result, then multiplies for the next field. */
    public static int combine(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    public static void setFlag(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
