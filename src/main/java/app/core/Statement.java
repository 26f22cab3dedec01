package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** A query prepared on a connection: values are bound by 1-based index, then rows are stepped through. */
public final class Statement {
    private final SQLiteDatabase connection;
    private final String sql;
    private final List<String> args = new ArrayList<>();
    private Cursor cursor;

    public Statement(SQLiteDatabase connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public void bind(String value, int index) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public boolean next() {
        if (cursor == null) {
            cursor = connection.rawQuery(sql, args.toArray(new String[0]));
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
