package app.core;

import android.content.SharedPreferences;

import kotlinx.serialization.json.Json;

/** Stored preferences, with the Json that stored values are written in. */
public final class PreferenceStore {
    public final SharedPreferences prefs;
    public final Json json = Json.Default;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }
}
