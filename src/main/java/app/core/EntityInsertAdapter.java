package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Writes one table's rows on a connection; a DAO holds one per entity type it inserts. */
public abstract class EntityInsertAdapter<T> {
    public final String table;

    protected EntityInsertAdapter(String table) {
        this.table = table;
    }

    protected abstract ContentValues values(T entity);

    public void setBridge(SQLiteDatabase connection, T entity) {
        insertAndGetId(connection, entity);
    }

    public void setBridgeAll(SQLiteDatabase connection, Iterable<T> entities) {
        for (T entity : entities) {
            insertAndGetId(connection, entity);
        }
    }

    public long insertAndGetId(SQLiteDatabase connection, T entity) {
        return connection.insertOrThrow(table, null, values(entity));
    }

    // Insert, or replace the row whose key is already present.
    public void upsert(SQLiteDatabase connection, T entity) {
        connection.insertWithOnConflict(table, null, values(entity), SQLiteDatabase.CONFLICT_REPLACE);
    }
}
