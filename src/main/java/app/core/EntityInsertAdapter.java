package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Writes one table's rows on a connection; a DAO holds one per entity type it inserts. */
public abstract class EntityInsertAdapter<T> {
    public final String table;

    protected EntityInsertAdapter(String table) {
        this.table = table;
    }

    protected abstract ContentValues values(T entity);

    public void setBridge(SupportSQLiteDatabase connection, T entity) {
        insertAndGetId(connection, entity);
    }

    public void setBridgeAll(SupportSQLiteDatabase connection, Iterable<T> entities) {
        for (T entity : entities) {
            insertAndGetId(connection, entity);
        }
    }

    public long insertAndGetId(SupportSQLiteDatabase connection, T entity) {
        return connection.insert(table, SQLiteDatabase.CONFLICT_ABORT, values(entity));
    }

    // Insert, or replace the row whose key is already present.
    public void upsert(SupportSQLiteDatabase connection, T entity) {
        connection.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values(entity));
    }
}
