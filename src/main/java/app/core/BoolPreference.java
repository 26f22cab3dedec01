/*
 * Reads one boolean from SharedPreferences under a fixed key, boxed as an Object, and falls back
 * to the default when the key is unset. A non-boolean value stored under the key makes getBoolean
 * throw ClassCastException.
 */
package app.core;

import android.content.SharedPreferences;

/** A boolean kept in SharedPreferences under one key. */
public final class BoolPreference {
    public final SharedPreferences sharedPreferences;
    public final String key;
    public final boolean defaultValue;

    public BoolPreference(SharedPreferences sharedPreferences, String key, boolean defaultValue) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object getValue() {
        return sharedPreferences.getBoolean(key, defaultValue);
    }
}
