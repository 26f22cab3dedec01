package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** Session.export's block: gives the path of the database file that the export copies. */
public final class ExportBlock implements Function1<SupportSQLiteDatabase, Object> {
    // The row kind and the session are the export's; the path is the same for any of them.
    public ExportBlock(ExportRow row, SqlWrapper session) {
    }

    @Override
    public Object invoke(SupportSQLiteDatabase db) {
        return db.getPath();
    }
}
