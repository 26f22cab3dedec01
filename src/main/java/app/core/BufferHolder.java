package app.core;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** Session.flush's block: writes the write-ahead log into the database file, so a copy is whole. */
public final class BufferHolder implements Function1<SQLiteDatabase, Object> {
    public BufferHolder(int kind) {
    }

    @Override
    public Object invoke(SQLiteDatabase db) {
        db.rawQuery("PRAGMA wal_checkpoint(FULL)", null).close();
        return null;
    }
}
