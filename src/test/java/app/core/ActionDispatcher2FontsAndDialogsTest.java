package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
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

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcher2FontsAndDialogsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final Database db = Room.inMemoryDatabaseBuilder(app, Database.class).allowMainThreadQueries().build();
    private final SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();

    @After
    public void close() {
        db.close();
    }

    private long count(String table) {
        try (Cursor c = sql.query("SELECT COUNT(*) FROM " + table)) {
            c.moveToNext();
            return c.getLong(0);
        }
    }

    @Test
    public void savingAFontReusesTheStoredFileOfTheSameSizeNameAndVariant() {
        // the tables as FontTables writes them
        sql.execSQL("CREATE TABLE FontFile (id INTEGER PRIMARY KEY, size INTEGER, name TEXT, variant TEXT)");
        sql.execSQL("CREATE TABLE Font (id TEXT, file_id INTEGER)");
        FontTables reader = new FontTables(db);
        FontRecord first = new FontRecord("a");
        new ActionDispatcher2(12, reader, new ReaderHolder(first, new FontFileEntry(10, "Inter", "bold"))).invoke(sql);
        FontRecord second = new FontRecord("b");
        new ActionDispatcher2(12, reader, new ReaderHolder(second, new FontFileEntry(10, "Inter", "bold"))).invoke(sql);

        assertEquals(1, count("FontFile"));
        assertEquals(2, count("Font"));
        assertEquals(first.name, second.name);
    }

    @Test
    public void remoteFontScalesAreReadBackForTheirIdAndVariantOnly() {
        sql.execSQL("CREATE TABLE RemoteFontMetadata ('id' TEXT NOT NULL, 'variant' TEXT NOT NULL,"
                + " 'scale' REAL NOT NULL, 'alphabet_scale' REAL NOT NULL, 'clock_scale' REAL NOT NULL, PRIMARY KEY ('id', 'variant'))");
        new ActionDispatcher2(17, new RemoteFontDao(), new RemoteFontRecord("f", "v", 1.5F, 0.5F, 2F)).invoke(sql);

        FontScale scale = (FontScale) new ActionDispatcher2(22, "f", "v").invoke(sql);
        assertEquals(1.5F, scale.scale, 0F);
        assertEquals(0.5F, scale.alphabetScale, 0F);
        assertEquals(2F, scale.clockScale, 0F);
        assertNull(new ActionDispatcher2(22, "f", "other").invoke(sql));
    }

    @Test
    public void secretCommandDialogShowsTheCommandWithItsParts() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(app);
        SecretCommand command = new SecretCommand(CommandType.SHORTCUT, Arrays.asList("a", "b"));
        new ActionDispatcher2(23, command, new CommandContext(app)).invoke(dialog);
        dialog.show();

        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("/shortcut.a.b", ((TextView) shown.findViewById(R.id.highlighted_text)).getText().toString());
        assertEquals(app.getText(R.string.secret_command_dialog_title), dialog.title);
    }

    @Test
    public void textActionCopiesTheTextToTheClipboard() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(app);
        new ActionDispatcher2(10, dialog, "hello").invoke(null);

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
