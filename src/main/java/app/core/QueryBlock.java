/*
 * Reads the Shortcut table with one raw query and builds a list of CustomIconEntry objects, one
 * for each row, taking each column by its position in the select list.
 */
package app.core;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Reads every shortcut row as a CustomIconEntry; run through DatabaseBuilderFactory.perform. */
public final class QueryBlock implements Function1<SupportSQLiteDatabase, List<CustomIconEntry>> {
    public QueryBlock(CustomIconDao dao, int kind) {
    }

    @Override
    public List<CustomIconEntry> invoke(SupportSQLiteDatabase db) {
        List<CustomIconEntry> entries = new ArrayList<>();
        // The column order in this SELECT fixes the indexes read below, so reordering it shifts
        // every getter.
        try (Cursor c = db.query("SELECT id, time_stamp, shortcut_id, package_name, type, flags, original_label,"
                + " label, long_label, icon FROM Shortcut")) {
            while (c.moveToNext()) {
                // Positions 0 to 5 (id, time_stamp, shortcut_id, package_name, type, flags) go to
                // the constructor.
                CustomIconEntry e = new CustomIconEntry(c.getLong(0), c.getLong(1), c.getString(2), c.getString(3),
                        c.getInt(4), c.getInt(5));
                // original_label becomes iconKey, label becomes iconName, long_label becomes
                // displayName, and the icon blob becomes iconData.
                e.iconKey = c.getString(6);
                e.iconName = c.getString(7);
                e.displayName = c.getString(8);
                e.iconData = c.getBlob(9);
                entries.add(e);
            }
        }
        return entries;
    }
}
