package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Reads every custom icon entry; run through DatabaseBuilderFactory.perform. */
public final class QueryBlock implements Function1<SQLiteDatabase, List<CustomIconEntry>> {
    public QueryBlock(core.SettingDao dao, int kind) {
    }

    @Override
    public List<CustomIconEntry> invoke(SQLiteDatabase db) {
        List<CustomIconEntry> entries = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT id, lastUsedTime, userKey, packageName, status, flags, iconKey, iconName,"
                + " displayName, user, extra, iconData, labelData FROM CustomIcon", null)) {
            while (c.moveToNext()) {
                CustomIconEntry e = new CustomIconEntry(c.getLong(0), c.getLong(1), c.getString(2), c.getString(3),
                        c.getInt(4), c.getInt(5));
                e.iconKey = c.getString(6);
                e.iconName = c.getString(7);
                e.displayName = c.getString(8);
                e.user = c.getLong(9);
                e.extra = c.getInt(10);
                e.iconData = c.getBlob(11);
                e.labelData = c.getBlob(12);
                entries.add(e);
            }
        }
        return entries;
    }
}
