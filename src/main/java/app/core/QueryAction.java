package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Reads the ids of the custom icon rows. */
public final class QueryAction implements Function1<SQLiteDatabase, List<Long>> {
    public QueryAction(int kind) {
    }

    @Override
    public List<Long> invoke(SQLiteDatabase db) {
        List<Long> ids = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT id FROM CustomIcon", null)) {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        }
        return ids;
    }
}
