package app.core;

import android.content.Context;

import kotlin.Unit;

/**
 * The schema step from 42 to 43. No SQL of it is known and the later steps read no column it could
 * have made, so it leaves the tables as they are; Room still needs the step to find a path to 66.
 */
public final class ContextMigration implements Action {
    public ContextMigration(Context context, int kind) {
    }

    @Override
    public Object invoke(Object db) {
        return Unit.INSTANCE;
    }
}
