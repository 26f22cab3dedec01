package app.core;

/** The database that holds the Shortcut table. */
public final class ShortcutStorage {
    public final BaseDatabase database;

    public ShortcutStorage(BaseDatabase database) {
        this.database = database;
    }
}
