/*
 * Static factories that wrap a key and its default in a StoredPreference; the int and boolean
 * forms differ only in the type of the boxed default.
 */
package app.core;

import android.content.SharedPreferences;

/** Makes the stored preferences of the preference groups. */
public final class PreferenceValues {
    /**
     * Only static factories are used, so there are no instances.
     */
    private PreferenceValues() {
    }

    public static StoredPreference intPreference(SharedPreferences preferences, String key, int defaultValue) {
        return new StoredPreference(preferences, key, defaultValue);
    }

    public static StoredPreference booleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        return new StoredPreference(preferences, key, defaultValue);
    }
}
