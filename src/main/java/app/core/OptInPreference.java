package app.core;

import android.content.SharedPreferences;

/** A yes/no choice kept in preferences; null until the user has made it. */
public final class OptInPreference {
    public final SharedPreferences preferences;
    public final String key;

    public OptInPreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public Boolean get() {
        return preferences.contains(key) ? preferences.getBoolean(key, false) : null;
    }

    public void set(boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
