package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** Writes a FontFile row: mode 0 inserts it and gives the new id, mode 1 replaces the row of its id. */
public final class LoaderWriteAction implements Function1<SupportSQLiteDatabase, Object> {
    public final ReaderDao reader;
    public final FontFileEntry loader;
    public final int mode;

    public LoaderWriteAction(ReaderDao reader, FontFileEntry loader, int mode) {
        this.reader = reader;
        this.loader = loader;
        this.mode = mode;
    }

    @Override
    public Object invoke(SupportSQLiteDatabase connection) {
        if (mode == 0) {
            return reader.files.insertAndGetId(connection, loader);
        }
        reader.files.upsert(connection, loader);
        return kotlin.Unit.INSTANCE;
    }
}
