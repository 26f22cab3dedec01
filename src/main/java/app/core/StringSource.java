/*
 * Reads one string preference by key. readValue returns null when the key has never been stored.
 */
package app.core;

import android.content.SharedPreferences;

/** One stored string preference. */
public final class StringSource {
    public final SharedPreferences prefs;
    public final String key;

    public StringSource(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public String readValue() {
        return prefs.getString(key, null);
    }
}
