package app.core;

/** A menu's settings entry, on the app's settings. */
public final class SettingsAction {
    public final Settings2 settings;

    public SettingsAction(Settings2 settings) {
        this.settings = settings;
    }
}
