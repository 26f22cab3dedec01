package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** Session.flush's block: writes the write-ahead log into the database file, so a copy is whole. */
public final class BufferHolder implements Function1<SupportSQLiteDatabase, Object> {
    public BufferHolder(int kind) {
    }

    @Override
    public Object invoke(SupportSQLiteDatabase db) {
        db.query("PRAGMA wal_checkpoint(FULL)").close();
        return null;
    }
}
