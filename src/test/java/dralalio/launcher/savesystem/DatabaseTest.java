/*
 * Exercises the Room Database in memory. Rows are inserted with raw SQL on the writable
 * SupportSQLiteDatabase and read back through the DAOs and the app's query helpers. Each test gets
 * a fresh database from open, which close shuts afterwards. App rows come back as CachedIcon, and
 * Shortcut rows come back as CustomIconEntry through DatabaseBuilderFactory.perform. Session flush
 * and export must leave no transaction open.
 */
package dralalio.launcher.savesystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.core.CachedIcon;
import app.core.CustomIconEntry;
import app.core.DatabaseBuilderFactory;
import app.core.QueryBlock;
import app.core.Session;
import app.core.SqlWrapper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Database db;
    private SupportSQLiteDatabase sql;

    @Before
    public void open() {
        // Main-thread queries are allowed because the tests call the DAOs directly on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database.class)
                .allowMainThreadQueries().build();
        sql = db.getOpenHelper().getWritableDatabase();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void iconSyncReadsAndWritesAppIcons() {
        // Raw SQL with bound arguments fills every column, including ones the entities under test
        // don't read: id 7, user 10, icon bytes {1}, version 3.
        sql.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code,"
                + " install_date, added_to_db_date, last_updated_date, label, normalized_label, categories,"
                + " store_cat, usage, rank) VALUES (?, ?, ?, ?, 0, ?, 0, ?, 0, 0, 0, ?, ?, 0, 0, 0, 0)",
                new Object[] {7, "p", "p.Main", 10, new byte[] {1}, 3, "P", "p"});
        CachedIcon icon = db.getBookDao().getAll()[0];
        // The user column comes back as userSerial, and class_name as className.
        assertEquals(10L, icon.userSerial);
        assertEquals("p.Main", icon.className);
        icon.data = new byte[] {2, 3};
        db.getBookDao().updateIcon(icon);
        // A fresh getAll shows the new bytes, so updateIcon wrote the data column back to the same
        // row.
        assertArrayEquals(new byte[] {2, 3}, db.getBookDao().getAll()[0].data);
    }

    @Test
    public void iconSyncReadsAndWritesShortcutLabels() {
        sql.execSQL("INSERT INTO Shortcut (id, package_name, user, shortcut_id, launch_intents, categories, label,"
                + " normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id,"
                + " app_id, usage, rank) VALUES (?, ?, 0, ?, '', '', ?, ?, ?, 0, 0, ?, 0, 0, 0, 0, 0)",
                new Object[] {5, "p", "s1", "Old", "old", 128, 99});
        core.SettingDao dao = db.getSettingDao();
        // The query runs through perform with a QueryBlock built from the DAO and 6, and the
        // untyped result is cast to a list of entries.
        List<CustomIconEntry> entries = (List<CustomIconEntry>) DatabaseBuilderFactory.perform(
                dao.db, true, false, new QueryBlock(dao, 6));
        CustomIconEntry entry = entries.get(0);
        assertEquals("s1", entry.userKey);
        // shortcut_id comes back as userKey and time_stamp 99 as lastUsedTime.
        assertEquals(99L, entry.lastUsedTime);
        entry.iconKey = "Original";
        dao.update(entry);
        // The second read goes through perform again, with its third argument now true.
        CustomIconEntry again = ((List<CustomIconEntry>) DatabaseBuilderFactory.perform(
                dao.db, true, true, new QueryBlock(dao, 6))).get(0);
        assertEquals("Original", again.iconKey);
        // iconName still holds the label "Old", so update changed iconKey without overwriting the
        // label column.
        assertEquals("Old", again.iconName);
    }

    @Test
    public void sessionFlushAndExportRunTheirBlocksInOneTransaction() {
        Session session = new SqlWrapper(db);
        Session.flush(session);
        Session.export(session);
        // If flush or export left its transaction open, inTransaction would still be true here.
        assertFalse(sql.inTransaction());
    }
}
