package app.core;

import android.content.SharedPreferences;

/** A preference store backed by one preferences file. */
public final class PreferencesImpl implements PreferenceStore {
    public final SharedPreferences preferences;

    public PreferencesImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
