/*
 * Stores a boolean preference with apply(), which updates the in-memory value at once and writes
 * to disk asynchronously.
 */
package app.core;

import android.content.SharedPreferences;

public final class SettingsKit {
    private SettingsKit() {}

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
