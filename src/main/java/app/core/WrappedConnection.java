/*
 * Holds an open SupportSQLiteDatabase as a DatabaseConnection, in a public final field set once at
 * construction.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A DatabaseConnection over an open SupportSQLiteDatabase. */
public final class WrappedConnection implements DatabaseConnection {
    public final SupportSQLiteDatabase database;

    public WrappedConnection(SupportSQLiteDatabase database) {
        this.database = database;
    }
}
