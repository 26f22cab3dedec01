package app.core;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** The launcher's SQLite database: runs blocks on its connection, each in one transaction. */
public class BaseDatabase {
    // Set by whoever opens the database file.
    public SQLiteDatabase connection;

    // Kotlin's suspend bridge passes a continuation first; calls from Java leave it null.
    public Object execute(Object continuation, Object block) {
        connection.beginTransaction();
        try {
            Object result = ((Function1) block).invoke(connection);
            connection.setTransactionSuccessful();
            return result;
        } finally {
            connection.endTransaction();
        }
    }
}
