package app.core;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** Finds the id of the FontFile row with this size, name and variant; null when there is none. */
public final class FindLoaderQuery implements Function1<SupportSQLiteDatabase, Long> {
    public final long size;
    public final String name;
    public final String variant;

    public FindLoaderQuery(long size, String name, String variant) {
        this.size = size;
        this.name = name;
        this.variant = variant;
    }

    @Override
    public Long invoke(SupportSQLiteDatabase connection) {
        try (Cursor cursor = connection.query("SELECT id FROM FontFile WHERE size = ? AND name = ? AND variant = ?",
                new Object[]{size, name, variant})) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }
}
