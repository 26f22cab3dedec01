/*
 * A Function1 that runs one parameterized SELECT on Activity against the connection it is given
 * and turns each row into a StoredRecord. The type bound to the placeholder is the one passed to
 * the constructor.
 */
package app.core;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Reads the Activity rows of one type, oldest first (7 is the only read of this kind). */
public final class RecordQuery implements Function1<SupportSQLiteDatabase, StoredRecord[]> {
    public final int type;

    public RecordQuery(int type, int kind) {
        this.type = type;
    }

    @Override
    public StoredRecord[] invoke(SupportSQLiteDatabase connection) {
        List<StoredRecord> records = new ArrayList<>();
        // The try-with-resources closes the cursor even if a getter throws. The getter indexes 0
        // to 4 follow the order of the SELECT list, so changing that list means changing them too.
        try (Cursor c = connection.query("SELECT type, start_time, duration, time_zone_offset, flags FROM Activity"
                + " WHERE type = ? ORDER BY start_time", new Object[] {type})) {
            while (c.moveToNext()) {
                records.add(new StoredRecord(c.getInt(0), c.getLong(1), c.getLong(2), c.getInt(3), c.getInt(4)));
            }
        }
        // When no rows match, the result is an empty array, not null.
        return records.toArray(new StoredRecord[0]);
    }
}
