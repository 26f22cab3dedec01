package app.core;

import android.content.SharedPreferences;

/** A value kept in SharedPreferences under one key; subclasses choose how it is read and written. */
public abstract class PreferenceProperty {
    public final SharedPreferences preferences;
    public final String key;

    // The default is not kept: the subclass says what an absent key reads as (LauncherPreference: null).
    public PreferenceProperty(SharedPreferences preferences, String key, Object defaultValue) {
        this.preferences = preferences;
        this.key = key;
    }

    public abstract void setValue(Object value);

    public abstract Object getValue();
}
