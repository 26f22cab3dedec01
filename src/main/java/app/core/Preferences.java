/*
 * A static factory that wraps a key and boolean default in a BoolPreference; the class is never
 * instantiated.
 */
package app.core;

import android.content.SharedPreferences;

public final class Preferences {
    private Preferences() {}

    public static BoolPreference booleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        return new BoolPreference(preferences, key, defaultValue);
    }
}
