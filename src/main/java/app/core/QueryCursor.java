package app.core;

import android.database.Cursor;
import android.database.CursorWrapper;

/** The rows of a query on the launcher database, read one step at a time. */
public final class QueryCursor extends CursorWrapper {
    public QueryCursor(Cursor cursor) {
        super(cursor);
    }

    public boolean step() {
        return moveToNext();
    }
}
