/*
 * Wraps an SQLite database with a flag that only its own close() sets.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

/** An open database and whether its owner closed it. */
public final class DatabaseHolder {
    public final SQLiteDatabase db;
    private boolean closed;

    public DatabaseHolder(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    /**
     * A database closed elsewhere still reads false here, while isOpen() asks the database itself.
     */
    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
        db.close();
    }
}
