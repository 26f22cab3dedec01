/*
 * Builds the app's Room database from a stored Android Context and registers the migrations that
 * upgrade an older on-disk schema one version range at a time.
 */
package app.core;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dralalio.launcher.savesystem.Database;

public final class DatabaseProvider {
    /**
     * Kept from construction and passed both to Room and to the one migration that needs a
     * Context.
     */
    public final Context context;

    public DatabaseProvider(Context context) {
        this.context = context;
    }

    public final BaseDatabase createDatabase() {
        Context con = context;
        // DataBase is the file name Room opens, so changing it makes the app start from a new,
        // empty file.
        RoomDatabase.Builder<Database> builder = Room.databaseBuilder(con, Database.class, "DataBase");
        // Each MigrationStep must be a Room Migration for addMigrations to accept it. Room chains
        // them by start and end version up to the version declared on Database. No destructive
        // fallback is set, so a missing path makes opening fail.
        builder.addMigrations(new MigrationStep[] {
                new MigrationStep(40, 41, new SchemaMigration(2)),
                new MigrationStep(41, 42, new SchemaMigration(4)),
                new MigrationStep(42, 43, new ContextMigration(con, 0)),
                new MigrationStep(43, 44, new SchemaMigration(13)),
                new MigrationStep(44, 45, new SchemaMigration(14)),
                new MigrationStep(45, 46, new SchemaMigration(15)),
                new MigrationStep(46, 47, new SchemaMigration(16)),
                new MigrationStep(47, 48, new SchemaMigration(17)),
                new MigrationStep(48, 49, new SchemaMigration(18)),
                new MigrationStep(49, 50, new SchemaMigration(19)),
                new MigrationStep(50, 51, new SchemaMigration(12)),
                new MigrationStep(51, 52, new SchemaMigration(21)),
                new MigrationStep(52, 53, new SchemaMigration(22)),
                new MigrationStep(53, 54, new SchemaMigration(23)),
                new MigrationStep(54, 55, new SchemaMigration(24)),
                new MigrationStep(55, 56, new SchemaMigration(25)),
                new MigrationStep(56, 57, new SchemaMigration(26)),
                new MigrationStep(57, 56, new SchemaMigration(27)),
                new MigrationStep(57, 59, new SchemaMigration(28)),
                new MigrationStep(58, 59, new SchemaMigration(3)),
                new MigrationStep(59, 60, new SchemaMigration(5)),
                new MigrationStep(60, 61, new SchemaMigration(6)),
                new MigrationStep(61, 62, new SchemaMigration(7)),
                new MigrationStep(62, 63, new SchemaMigration(8)),
                new MigrationStep(63, 64, new SchemaMigration(9)),
                new MigrationStep(64, 65, new SchemaMigration(10)),
                new MigrationStep(65, 66, new SchemaMigration(11)) });
        // Each call returns a new instance, and Room opens the file and runs migrations on first
        // access rather than here.
        return builder.build();
    }

    public static final DatabaseProviderCompanion Companion = new DatabaseProviderCompanion();
}
