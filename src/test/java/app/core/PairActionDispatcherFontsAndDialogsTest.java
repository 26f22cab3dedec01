/*
 * Checks PairActionDispatcher actions that write to or read from the app's Room database, plus two
 * dialog actions. Each test gets a new in-memory Database with main-thread queries allowed, and
 * the database is closed after every test. The writable SupportSQLiteDatabase is passed to the
 * dispatcher, and the rows are then checked with raw SQL. As elsewhere, the selector integer picks
 * the action, and the other arguments are the DAO and the record it uses.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.database.Cursor;
import android.os.Process;
import android.os.UserHandle;
import android.widget.TextView;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class PairActionDispatcherFontsAndDialogsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final Database db = Room.inMemoryDatabaseBuilder(app, Database.class).allowMainThreadQueries().build();
    private final SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();

    @After
    public void close() {
        db.close();
    }

    /**
     * Counts all rows of a table; the name is joined straight into the SQL, so only known table
     * names should be passed.
     */
    private long count(String table) {
        try (Cursor c = sql.query("SELECT COUNT(*) FROM " + table)) {
            c.moveToNext();
            return c.getLong(0);
        }
    }

    @Test
    public void savingAFontReusesTheStoredFileOfTheSameSizeNameAndVariant() {
        ReaderDao reader = db.getReaderDao();
        FontRecord first = new FontRecord("a");
        // Selector 12 saves a font record together with a file entry of size 10, name Inter and
        // variant bold.
        new PairActionDispatcher(12, reader, new ReaderHolder(first, new FontFileEntry(10, "Inter", "bold"))).invoke(sql);
        FontRecord second = new FontRecord("b");
        new PairActionDispatcher(12, reader, new ReaderHolder(second, new FontFileEntry(10, "Inter", "bold"))).invoke(sql);

        assertEquals(1, count("FontFile"));
        assertEquals(2, count("Font"));
        // The second save finds the stored file with the same size, name and variant and reuses
        // it. That leaves one file row and two font rows, and both records end up with the same
        // name.
        assertEquals(first.name, second.name);
    }

    @Test
    public void remoteFontScalesAreReadBackForTheirIdAndVariantOnly() {
        // Selector 17 stores the three scales for id f and variant v, and selector 22 reads them
        // back by id and variant.
        new PairActionDispatcher(17, new RemoteFontDao(), new RemoteFontRecord("f", "v", 1.5F, 0.5F, 2F)).invoke(sql);

        FontScale scale = (FontScale) new PairActionDispatcher(22, "f", "v").invoke(sql);
        assertEquals(1.5F, scale.scale, 0F);
        assertEquals(0.5F, scale.alphabetScale, 0F);
        assertEquals(2F, scale.clockScale, 0F);
        // Another variant of the same id gives null.
        assertNull(new PairActionDispatcher(22, "f", "other").invoke(sql));
    }

    @Test
    public void fontPreviewAndFollowerRowsAreWrittenToTheirTables() {
        new PairActionDispatcher(6, new FontPickerDao(), new PreviewAction("f", "v")).invoke(sql);
        new PairActionDispatcher(15, new FollowersDao(), new FollowerEntity("u", 2)).invoke(sql);

        // Each table holds one row after the writes, so the cross join gives a single row.
        try (Cursor c = sql.query("SELECT p.id, p.variant, f.id, f.type FROM FontPreview p, Followers f")) {
            c.moveToNext();
            assertEquals("f v u 2", c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getInt(3));
        }
    }

    @Test
    public void customIconWritersStoreTheColumnsOfCustomIcon() {
        CustomIconRecord icon = new CustomIconRecord();
        icon.itemId = 7;
        icon.sourceIppn = "pack";
        icon.iconResourceName = "mail";
        new PairActionDispatcher(21, new CustomIconDaoHolder(), icon).invoke(sql);
        // The user and iconName fields are set after construction, and they land in item_id and
        // icon_resource_name.
        CustomIconEntry entry = new CustomIconEntry(0, 5, "user0", "a.b", 2, 1);
        entry.user = 9;
        entry.iconName = "maps";
        assertEquals(2L, new PairActionDispatcher(26, db.getSettingDao(), entry).invoke(sql));

        try (Cursor c = sql.query("SELECT item_id, item_type, source_ippn, icon_resource_name, launcher_ippn, timestamp"
                + " FROM CustomIcon ORDER BY id")) {
            c.moveToNext();
            // The first writer leaves launcher_ippn empty and timestamp at 0, hence the double
            // space.
            assertEquals("7 0 pack mail  0", row(c));
            c.moveToNext();
            // The second row takes item_type 2, source user0, launcher a.b and timestamp 5 from
            // the entry.
            assertEquals("9 2 user0 maps a.b 5", row(c));
        }
    }

    @Test
    public void iconSyncRowsBelongToTheAppRowsOfAPackagesActivities() {
        UserHandle user = Process.myUserHandle();
        LauncherApps apps = app.getSystemService(LauncherApps.class);
        // two launcher activities of one package, each with its App row (5 and 6)
        String[] names = {"a.b.Main", "a.b.Settings"};
        // Registers each activity with the LauncherApps shadow, building it through
        // ReflectionHelpers.callConstructor. It also inserts a matching App row with id 5 or 6,
        // leaving the other columns blank or zero.
        for (int i = 0; i < 2; i++) {
            ActivityInfo info = new ActivityInfo();
            info.packageName = "a.b";
            info.name = names[i];
            shadowOf(apps).addActivity(user, ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                    ClassParameter.from(Context.class, app),
                    ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(info, null, user))));
            sql.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code, install_date,"
                    + " added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage, rank)"
                    + " VALUES (?, 'a.b', ?, 0, 0, x'', 0, 0, 0, 0, 0, '', '', 0, 0, 0, 0)", new Object[] {5 + i, names[i]});
        }
        UserManagerWrapper users = new UserManagerWrapper(app);
        SyncDone done = new SyncDone();
        // Selector 8 writes a CustomIcon row for the package's App rows and then marks the
        // SyncDone as done.
        new PairActionDispatcher(8, new Provider(new LauncherAppInfo(null, "pack"), db, users, new AppSource(apps, users)), done)
                .invoke(new ListSink());

        assertTrue(done.done);
        try (Cursor c = sql.query("SELECT item_id, item_type, source_ippn, icon_resource_name, launcher_ippn, timestamp"
                + " FROM CustomIcon ORDER BY item_id")) {
            c.moveToNext();
            // Both rows link to App ids 5 and 6, with source pack, launcher package a.b, no
            // resource name and timestamp 0.
            assertEquals("5 0 pack null a.b 0", row(c));
            c.moveToNext();
            assertEquals("6 0 pack null a.b 0", row(c));
        }
    }

    /**
     * Joins the six selected CustomIcon columns with spaces; a NULL text column prints as null.
     */
    private static String row(Cursor c) {
        return c.getLong(0) + " " + c.getInt(1) + " " + c.getString(2) + " " + c.getString(3) + " " + c.getString(4) + " " + c.getLong(5);
    }

    @Test
    public void secretCommandDialogShowsTheCommandWithItsParts() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(app);
        SecretCommand command = new SecretCommand(CommandType.SHORTCUT, Arrays.asList("a", "b"));
        new PairActionDispatcher(23, command, new CommandContext(app)).invoke(dialog);
        dialog.show();

        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // The highlighted text is a slash, then the command type and its parts joined by dots.
        assertEquals("/shortcut.a.b", ((TextView) shown.findViewById(R.id.highlighted_text)).getText().toString());
        assertEquals(app.getText(R.string.secret_command_dialog_title), dialog.title);
    }

    @Test
    public void textActionCopiesTheTextToTheClipboard() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(app);
        // Selector 10 copies the text to the clipboard as soon as it is invoked, here with null.
        new PairActionDispatcher(10, dialog, "hello").invoke(null);

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
