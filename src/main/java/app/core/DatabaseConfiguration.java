/*
 * Bundles the settings used to build and open a Room database into one object: the open helper
 * factory, the migration container and migration policy flags, the schema version, the query and
 * transaction executors, type converters, auto-migration specs and the prepackaged-database
 * callback. Every field but initialized is final and set once in the constructor, so an instance
 * reports only the values it was given. Lists, sets and executors are stored by reference, so
 * later changes a caller makes to them show through.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase.MigrationContainer;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseConfiguration {
  public final SupportSQLiteOpenHelper.Factory openHelperFactory;
  public final Context context;
  public final String name;
  public final MigrationContainer migrationContainer;
  public final Set legalMigrations;
  public final boolean requireMigration;
  public final boolean invalidationEnabled;
  /**
   * Kept apart from allowDestructiveMigration; each is stored from its own parameter, and neither
   * is checked against the other.
   */
  public final boolean fallbackToDestructive;
  public final boolean allowDestructiveMigration;
  public final Intent intent;
  public final List migrations;
  public final int version;
  public final List typeConverters;
  public final Executor queryExecutor;
  public final Executor transactionExecutor;
  public final List autoMigrationSpecs;
  /**
   * This is the only mutable field. The constructor sets it to true, so every new instance starts
   * initialized, and only outside code can clear it.
   */
  public boolean initialized;
  public final RoomDatabase.PrepackagedDatabaseCallback callback;
  // path, file, callable and queryCoroutineContext are accepted but not stored.
  public DatabaseConfiguration(Context context, String name, MigrationContainer migrationContainer,
      SupportSQLiteOpenHelper.Factory openHelperFactory, List migrations, boolean allowDestructiveMigration, int version,
      Executor queryExecutor, Executor transactionExecutor, Intent intent,
      boolean invalidationEnabled, boolean requireMigration, Set legalMigrations,
      String path, File file, Callable callable, List typeConverters,
      List autoMigrationSpecs, boolean fallbackToDestructive, RoomDatabase.PrepackagedDatabaseCallback callback,
      CoroutineContext queryCoroutineContext) {
    this.context = context;
    this.name = name;
    this.migrationContainer = migrationContainer;
    // Arguments do not follow field order, so positional callers must follow the parameter list.
    this.openHelperFactory = openHelperFactory;
    this.migrations = migrations;
    this.allowDestructiveMigration = allowDestructiveMigration;
    this.version = version;
    this.queryExecutor = queryExecutor;
    this.transactionExecutor = transactionExecutor;
    this.intent = intent;
    this.invalidationEnabled = invalidationEnabled;
    this.requireMigration = requireMigration;
    this.legalMigrations = legalMigrations;
    this.typeConverters = typeConverters;
    this.autoMigrationSpecs = autoMigrationSpecs;
    this.fallbackToDestructive = fallbackToDestructive;
    this.callback = callback;
    this.initialized = true;
  }
}
