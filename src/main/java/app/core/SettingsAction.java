package app.core;

/** A menu's settings entry, on the app's settings. */
public final class SettingsAction {
    public final AppScope settings;

    public SettingsAction(AppScope settings) {
        this.settings = settings;
    }
}
