package app.core;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class DatabaseBuilderFactory {
    private DatabaseBuilderFactory() {}

    /** Runs block on db's connection (a SupportSQLiteDatabase), in a transaction when asked. */
    public static Object perform(BaseDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        if (inTransaction) {
            return db.execute(null, block);
        }
        SupportSQLiteOpenHelper helper = db.getOpenHelper();
        return block.invoke(readOnly ? helper.getReadableDatabase() : helper.getWritableDatabase());
    }

    // A coroutine channel of the given capacity (Integer.MAX_VALUE: unlimited) that suspends when
    // full; the other arguments are Kotlin's default-argument marks.
    public static Channel create(int capacity, int unused, int mask) {
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }
}
