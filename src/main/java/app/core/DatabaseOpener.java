package app.core;

import android.database.sqlite.SQLiteDatabase;

/** Opens (or creates) an SQLite database by name or path. */
public final class DatabaseOpener {
    public SQLiteDatabase open(String name) {
        return SQLiteDatabase.openOrCreateDatabase(name, null);
    }
}
