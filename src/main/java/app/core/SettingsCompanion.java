package app.core;

/** The static side of the settings screen. */
public final class SettingsCompanion {
}
