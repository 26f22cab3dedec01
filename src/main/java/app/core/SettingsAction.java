package app.core;

/** A menu's settings entry, in the app's scope. */
public final class SettingsAction {
    public final AppScope scope;

    public SettingsAction(AppScope scope) {
        this.scope = scope;
    }
}
