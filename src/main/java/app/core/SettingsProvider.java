package app.core;

/** The settings provider, a single of the module of SwitchTask 27. */
public final class SettingsProvider {
}
