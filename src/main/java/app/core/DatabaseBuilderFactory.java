package app.core;

import kotlin.jvm.functions.Function1;

public final class DatabaseBuilderFactory {
    private DatabaseBuilderFactory() {}

    /** Runs block on db's connection, in a transaction when asked; SQLite needs no read-only mode. */
    public static Object perform(BaseDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return inTransaction ? db.execute(null, block) : block.invoke(db.connection);
    }
}
