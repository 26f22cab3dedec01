/*
 * Holds one DatabaseHolder: an open database and its closed flag.
 */
package app.core;

public final class DatabaseOwner {
    public final DatabaseHolder database;

    public DatabaseOwner(DatabaseHolder database) {
        this.database = database;
    }
}
