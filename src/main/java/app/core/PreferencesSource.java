package app.core;

/** Gives out a preference store. */
public interface PreferencesSource {
    PreferenceStore getPreferences();
}
