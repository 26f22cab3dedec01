/*
 * Creates a PreferenceFlow that follows the value stored under one key of the given preferences.
 */
package app.core;

import android.content.SharedPreferences;

/** Watches preferences. */
public final class PrefReader {
    private PrefReader() {}

    public static PreferenceFlow readOutcome(SharedPreferences preferences, String key) {
        return new PreferenceFlow(preferences, key);
    }
}
