/*
 * Tests the migration of the launcher database from schema version 40 to 66 under Robolectric.
 * createVersion40 writes the old tables, with one app row and one feed row, into the file
 * DataBase. The first tests open that file through Koin's Database or
 * DatabaseProvider.createDatabase, which upgrades it, and then query the new tables, compare a
 * fresh table set with an upgraded one, or read everything through DatabaseSnapshot. The last two
 * tests run single steps, 51 to 52 and 55 to 56, on empty in-memory databases whose tables are
 * created by hand.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import dralalio.launcher.savesystem.Database;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseProviderTest {
    // the tables of version 40 as the steps read them, with one app and one feed row
    private static void createVersion40(Context context) {
        // Uses the same file name the provider opens, so the later open finds this file at version
        // 40 and runs the upgrade.
        SQLiteDatabase old = context.openOrCreateDatabase("DataBase", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE NShortcutEntity (id INTEGER PRIMARY KEY NOT NULL, shortcut_id TEXT NOT NULL)");
        old.execSQL("CREATE INDEX index_NShortcutEntity_shortcut_id ON NShortcutEntity (shortcut_id)");
        old.execSQL("CREATE TABLE AppEntity (id INTEGER PRIMARY KEY NOT NULL, package_name TEXT NOT NULL,"
                + " class_name TEXT NOT NULL, user INTEGER NOT NULL, flags INTEGER NOT NULL,"
                + " icon_color_vibrant INTEGER NOT NULL, version_code INTEGER NOT NULL, install_date INTEGER NOT NULL,"
                + " added_to_db_date INTEGER NOT NULL, last_updated_date INTEGER NOT NULL, usage_rank INTEGER NOT NULL,"
                + " app_type INTEGER NOT NULL, modified_icon BLOB NOT NULL, label TEXT NOT NULL, corrected_label TEXT NOT NULL)");
        old.execSQL("CREATE TABLE FeedEntity (id INTEGER NOT NULL, type INTEGER NOT NULL, feed_type INTEGER NOT NULL,"
                + " feed_index INTEGER NOT NULL, PRIMARY KEY (feed_type, feed_index))");
        old.execSQL("CREATE TABLE ItemInfoLaunchEntity (date INTEGER PRIMARY KEY NOT NULL, id INTEGER NOT NULL)");
        for (String table : new String[] {"WidgetEntity", "NSCEntity", "ShortcutEntity"}) {
            old.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY NOT NULL)");
        }
        // In column order this row holds id 5, version_code 12, usage_rank 4, app_type 2 and label
        // Maps. The first test reads them back as usage 4 and categories 2, values only usage_rank
        // and app_type hold.
        old.execSQL("INSERT INTO AppEntity VALUES (5, 'a.b', 'a.b.Main', 0, 0, 7, 12, 1, 2, 3, 4, 2, x'01', 'Maps', 'maps')");
        // Feed row with id 5, type 0, feed_type 24 and feed_index 3. After the upgrade it reads as
        // id 7, item_id 5 and item_index 3.
        old.execSQL("INSERT INTO FeedEntity VALUES (5, 0, 24, 3)");
        // setVersion writes 40 into the file's user version, so the open helper sees an upgrade
        // from 40 to 66.
        old.setVersion(40);
        old.close();
    }

    private static Set<String> tables(SupportSQLiteDatabase db) {
        // A TreeSet keeps the names sorted and free of duplicates, so two databases compare equal
        // whenever they hold the same tables.
        Set<String> names = new TreeSet<>();
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    @Test
    public void upgradesAVersion40DatabaseTo66AndRoomOpensIt() {
        createVersion40(RuntimeEnvironment.getApplication());
        // Resolves Database from the app's Koin graph, which opens the version-40 file; the
        // BookDao binding must be the very DAO the database hands out.
        Database database = KoinJavaComponent.get(Database.class);
        assertSame(database.getBookDao(), KoinJavaComponent.get(BookDao.class));
        // Opening the writable database runs every step up to 66 before the version is read.
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        assertEquals(66, db.getVersion());
        // Looks up the new App table by the old id 5, so ids survive the migration.
        try (Cursor c = db.query("SELECT label, usage, categories, version_code, section_label FROM App WHERE id = 5")) {
            c.moveToFirst();
            assertEquals("Maps", c.getString(0));
            assertEquals(4, c.getInt(1));
            assertEquals(2, c.getInt(2));
            assertEquals(12, c.getLong(3));
            assertEquals("#", c.getString(4));
        }
        // the old feed type 24 is page 7
        try (Cursor c = db.query("SELECT id, item_id, item_index FROM Feed")) {
            c.moveToFirst();
            assertEquals(7, c.getInt(0));
            assertEquals(5, c.getLong(1));
            assertEquals(3, c.getInt(2));
        }
        database.close();
    }

    @Test
    public void aFreshDatabaseHoldsTheTablesOfOneUpgradedTo66() {
        Context context = RuntimeEnvironment.getApplication();
        createVersion40(context);
        // The first database is built only to learn the upgraded table set, and deleting the file
        // then makes the second provider call create a fresh schema.
        BaseDatabase upgraded = new DatabaseProvider(context).createDatabase();
        Set<String> expected = tables(upgraded.getOpenHelper().getWritableDatabase());
        upgraded.close();
        context.deleteDatabase("DataBase");
        // the version-40 table that no step drops
        expected.remove("NShortcutEntity");

        BaseDatabase fresh = new DatabaseProvider(context).createDatabase();
        SupportSQLiteDatabase db = fresh.getOpenHelper().getWritableDatabase();
        assertEquals(expected, tables(db));
        // Code 17 with a RemoteFontDao stores a record, and code 22 reads it back by its keys "f"
        // and "v", with the record's third float, 2, coming back as clockScale.
        new PairActionDispatcher(17, new RemoteFontDao(), new RemoteFontRecord("f", "v", 1.5F, 0.5F, 2F)).invoke(db);
        assertEquals(2F, ((FontScale) new PairActionDispatcher(22, "f", "v").invoke(db)).clockScale, 0F);
        fresh.close();
    }

    @Test
    public void aSnapshotReadsTheMigratedDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        createVersion40(context);
        Database database = (Database) new DatabaseProvider(context).createDatabase();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Rows go straight into the migrated tables, so every list that the snapshot reads has at
        // least one entry.
        db.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label, normalized_label,"
                + " flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank)"
                + " VALUES ('a.b', 0, 's1', '', '', 'Call', 'call', 0, 0, 0, 0, 0, 0, 0, 0, 0)");
        db.execSQL("INSERT INTO CustomIcon (id, item_id, item_type, flags, source_ippn, launcher_ippn, timestamp)"
                + " VALUES (3, 5, 0, 0, 'pack', '', 0)");
        db.execSQL("INSERT INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, width, height, alignment,"
                + " label, normalized_label, flags) VALUES (1, 'c.d', 'c.d.Clock', 0, 0, 42, 2, 1, 0, 'Clock', 'clock', 0)");
        // The first column is type, as in the step-17 table below: one row of type 0 and two of
        // type 1. These give one primary record and two secondary ones, the second starting at
        // 300.
        db.execSQL("INSERT INTO Activity VALUES (0, 100, 5, 0, 0), (1, 200, 6, 0, 0), (1, 300, 7, 0, 0)");

        // Room reads its DAOs off the main thread
        DatabaseSnapshot snapshot = Executors.newSingleThreadExecutor().submit(() -> new DatabaseSnapshot(database)).get();
        assertEquals(66, snapshot.version);
        // Each field is checked against one table: the Shortcut label, the CustomIcon id, the
        // Widget's widget_id, and the Feed id 7 carried over from the version-40 feed row.
        assertEquals("Call", snapshot.iconTheming[0].label);
        assertEquals(3L, ((CustomIconRecord) snapshot.folders.get(0)).id);
        assertEquals(42, ((WidgetEntity) snapshot.iconThemingOverrides.get(0)).widgetId);
        assertEquals(1, snapshot.primaryRecords.length);
        assertEquals(300L, snapshot.secondaryRecords[1].startTime);
        assertEquals(7, ((FeedEntity) snapshot.featuredPages.get(0)).id);
        database.close();
    }

    @Test
    public void notificationHistoryStepKeysEachNotificationToItsChannelAndCategoryNumber() {
        // A null name gives an in-memory database at version 55, and the empty callbacks leave it
        // without tables, so only the hand-made ones exist.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(55) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // Notification and Activity as step 17 makes them
        db.execSQL("CREATE TABLE Notification ('key' TEXT NOT NULL, 'package' TEXT NOT NULL, 'user' INTEGER NOT NULL,"
                + " 'post_time' INTEGER NOT NULL, 'reference_time' INTEGER NOT NULL, 'removed_time' INTEGER NOT NULL,"
                + " 'time_zone_offset' INTEGER NOT NULL, 'channel_id' TEXT, 'parent_channel_id' TEXT, 'channel_name' TEXT,"
                + " 'importance' INTEGER NOT NULL, 'sentiment' INTEGER, 'removed_reason' INTEGER NOT NULL, 'category' TEXT,"
                + " 'shortcut_id' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY ('key', 'post_time'))");
        db.execSQL("CREATE TABLE Activity ('type' INTEGER NOT NULL, 'start_time' INTEGER NOT NULL,"
                + " 'duration' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'flags' INTEGER NOT NULL,"
                + " PRIMARY KEY ('start_time', 'type'))");
        // k1 has category 'msg' and no sentiment, while k2 has category 'x', sentiment 1 and the
        // later post_time; both have a null channel_id.
        db.execSQL("INSERT INTO Notification VALUES ('k1', 'a.b', 0, 100, 0, 0, 0, NULL, NULL, 'Old', 3, NULL, 0, 'msg', NULL, 0)");
        db.execSQL("INSERT INTO Notification VALUES ('k2', 'a.b', 0, 200, 0, 0, 0, NULL, NULL, 'New', 3, 1, 0, 'x', NULL, 0)");

        // Runs only the step from 55 to 56, which wraps SchemaMigration 25, on this database.
        new MigrationStep(55, 56, new SchemaMigration(25)).migrate(db);

        // Both notifications have a null channel_id, so they fold into one channel with id '',
        // named New after k2.
        try (Cursor c = db.query("SELECT channel_id, channel_name FROM NotificationChannel")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("", c.getString(0));
            assertEquals("New", c.getString(1));
        }
        // In post_time order, k1's 'msg' becomes category 3 and its null sentiment becomes -2,
        // while k2's 'x' becomes 0 and it keeps sentiment 1.
        try (Cursor c = db.query("SELECT category, user_sentiment FROM Notification ORDER BY post_time")) {
            c.moveToFirst();
            assertEquals(3, c.getInt(0));
            assertEquals(-2, c.getInt(1));
            c.moveToNext();
            assertEquals(0, c.getInt(0));
            assertEquals(1, c.getInt(1));
        }
        helper.close();
    }

    // an empty in-memory database at the given version, for a single step
    private static SupportSQLiteDatabase emptyDatabase(int version) {
        // Same in-memory setup as the step-55 test, but at any version, so each step test creates
        // only the tables that its step reads.
        return new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(version) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build()).getWritableDatabase();
    }

    @Test
    public void customIconStepCopiesOnlyMarkedIconsAndFailsBeforeDroppingThem() {
        // The %s slot lets the CustomIcon column list be built either with or without an icon
        // column.
        String columns = "(item_type INTEGER, item_id INTEGER, %s icon_icon_pack_package_name TEXT,"
                + " icon_resource_name TEXT, launcher_icon_pack_package_name TEXT)";
        // db gets the complete CustomIcon table, and broken gets one without the icon column.
        SupportSQLiteDatabase db = emptyDatabase(51);
        SupportSQLiteDatabase broken = emptyDatabase(51);
        for (SupportSQLiteDatabase each : new SupportSQLiteDatabase[] {db, broken}) {
            each.execSQL("CREATE TABLE App (id INTEGER PRIMARY KEY, icon TEXT, flags INTEGER NOT NULL)");
            each.execSQL("CREATE TABLE Shortcut (id INTEGER PRIMARY KEY, icon TEXT, flags INTEGER NOT NULL)");
        }
        db.execSQL("CREATE TABLE CustomIcon " + String.format(columns, "icon TEXT,"));
        // app 1 carries the custom-icon bit 64, app 2 other flags only
        db.execSQL("INSERT INTO App VALUES (1, 'i1', 65), (2, 'i2', 2)");
        // Both CustomIcon rows match their app by icon, but only app 1 carries flag 64, so only r1
        // should end up linked.
        db.execSQL("INSERT INTO CustomIcon VALUES (0, 1, 'i1', 'p', 'r1', '~none~'), (0, 2, 'i2', 'p', 'r2', '')");

        new MigrationStep(51, 52, new SchemaMigration(21)).migrate(db);

        // Joining on App.custom_icon_id shows the link. App 1's flags drop from 65 to 1 as bit 64
        // is cleared, and it points at r1, while app 2 gets no custom icon, so the joined name is
        // null.
        try (Cursor c = db.query("SELECT App.flags, CustomIcon.icon_resource_name FROM App"
                + " LEFT JOIN CustomIcon ON CustomIcon.id = App.custom_icon_id ORDER BY App.id")) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
            assertEquals("r1", c.getString(1));
            c.moveToNext();
            assertEquals(true, c.isNull(1));
        }
        // without an icon column the copy fails, and the old table stays
        broken.execSQL("CREATE TABLE CustomIcon " + String.format(columns, ""));
        assertThrows(android.database.SQLException.class, () -> new MigrationStep(51, 52, new SchemaMigration(21)).migrate(broken));
        assertEquals(true, tables(broken).contains("CustomIcon"));
    }
}
