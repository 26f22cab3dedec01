package app.core;

import kotlin.jvm.functions.Function1;

public final class DatabaseQueries {
    private DatabaseQueries() {}

    // The transaction runner under the name DatabaseSnapshot calls it by.
    public static Object executeAsync(BaseDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return DatabaseBuilderFactory.perform(db, readOnly, inTransaction, block);
    }
}
