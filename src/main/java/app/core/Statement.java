/*
 * Runs one query lazily: bind collects arguments by 1-based index, the first next() executes the
 * query with them, later calls step its cursor, and getDouble reads the current row. Binds made
 * after that first next() do not reach the open cursor.
 */
package app.core;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** A query prepared on a connection: values are bound by 1-based index, then rows are stepped through. */
public final class Statement {
    private final SupportSQLiteDatabase connection;
    private final String sql;
    private final List<String> args = new ArrayList<>();
    private Cursor cursor;

    public Statement(SupportSQLiteDatabase connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public void bind(String value, int index) {
        // Binding index 3 on an empty list first adds three nulls, so slots 1 and 2 stay null.
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public boolean next() {
        if (cursor == null) {
            cursor = connection.query(sql, args.toArray());
        }
        return cursor.moveToNext();
    }

    public double getDouble(int column) {
        return cursor.getDouble(column);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
