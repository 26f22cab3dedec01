package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

// The database a schema migration step runs its SQL on.
public final class MigrationDatabase {
    public final SupportSQLiteDatabase db;

    public MigrationDatabase(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void execute(String sql) {
        db.execSQL(sql);
    }
}
