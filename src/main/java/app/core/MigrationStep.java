package app.core;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** A Room migration from one schema version to another whose SQL an action runs on the database. */
public final class MigrationStep extends Migration {
    public final Function1 action;

    public MigrationStep(int from, int to, Function1 action) {
        super(from, to);
        this.action = action;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        action.invoke(new MigrationDatabase(db));
    }
}
