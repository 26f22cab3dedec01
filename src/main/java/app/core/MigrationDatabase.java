package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

// The database a schema migration step runs its SQL on.
public final class MigrationDatabase {
    // the SQL of each conflict algorithm, by its number
    public static final String[] names = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
    // SQLiteDatabase's hidden getThreadSession, when it can be reached
    public static final Lazy lazyMethod = LazyKt.lazy(new ProviderFactory(0));

    public final SupportSQLiteDatabase db;

    public MigrationDatabase(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void execute(String sql) {
        db.execSQL(sql);
    }
}
