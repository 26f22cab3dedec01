package app.core;

// Settings that keep the opened migration database.
public final class SettingsState {
    public MigrationDatabase migration;
}
