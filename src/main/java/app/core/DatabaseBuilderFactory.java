package app.core;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.functions.Function1;

public final class DatabaseBuilderFactory {
    private DatabaseBuilderFactory() {}

    /** Runs block on db's connection (a SupportSQLiteDatabase), in a transaction when asked. */
    public static Object perform(BaseDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        if (inTransaction) {
            return db.execute(null, block);
        }
        SupportSQLiteOpenHelper helper = db.getOpenHelper();
        return block.invoke(readOnly ? helper.getReadableDatabase() : helper.getWritableDatabase());
    }
}
