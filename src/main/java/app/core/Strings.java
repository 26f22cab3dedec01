/*
 * Writes one boolean preference. apply saves it in the background without waiting.
 */
package app.core;

import android.content.SharedPreferences;

public final class Strings {
    private Strings() {}

    public static void applyBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
