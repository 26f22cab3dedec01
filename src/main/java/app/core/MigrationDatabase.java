package app.core;

// The database the settings migration reads the old values from.
public final class MigrationDatabase extends BaseDatabase {
}
