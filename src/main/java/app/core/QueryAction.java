/*
 * Collects the id of every CustomIcon row into a list with a raw query, run when a caller invokes
 * this function with the database.
 */
package app.core;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Reads the ids of the custom icon rows. */
public final class QueryAction implements Function1<SupportSQLiteDatabase, List<Long>> {
    public QueryAction(int kind) {
    }

    @Override
    public List<Long> invoke(SupportSQLiteDatabase db) {
        List<Long> ids = new ArrayList<>();
        // try-with-resources closes the cursor even if a read throws; an empty table yields an
        // empty list.
        try (Cursor c = db.query("SELECT id FROM CustomIcon")) {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        }
        return ids;
    }
}
