package app.core;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

/** Room's database, with the launcher's way of running a block on its connection in one transaction. */
public abstract class BaseDatabase extends RoomDatabase {
    // Kotlin's suspend bridge passes a continuation first; calls from Java leave it null.
    public Object execute(Object continuation, Object block) {
        return runInTransaction(() -> ((Function1) block).invoke(getOpenHelper().getWritableDatabase()));
    }

    // The launcher's own SQL, which takes no arguments.
    public QueryCursor query(String sql) {
        return new QueryCursor(query(sql, null));
    }
}
