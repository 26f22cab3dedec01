package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** Finds the id of the FontFile row with this size, name and variant; null when there is none. */
public final class FindLoaderQuery implements Function1<SQLiteDatabase, Long> {
    public final long size;
    public final String name;
    public final String variant;

    public FindLoaderQuery(long size, String name, String variant) {
        this.size = size;
        this.name = name;
        this.variant = variant;
    }

    @Override
    public Long invoke(SQLiteDatabase connection) {
        try (Cursor cursor = connection.rawQuery("SELECT id FROM FontFile WHERE size = ? AND name = ? AND variant = ?",
                new String[]{String.valueOf(size), name, variant})) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }
}
