package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcher2FontsAndDialogsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static BaseDatabase database() {
        BaseDatabase db = new BaseDatabase();
        db.connection = SQLiteDatabase.create(null);
        db.connection.execSQL("CREATE TABLE FontFile (id INTEGER PRIMARY KEY, size INTEGER, name TEXT, variant TEXT)");
        db.connection.execSQL("CREATE TABLE Font (id TEXT, file_id INTEGER)");
        db.connection.execSQL("CREATE TABLE RemoteFontMetadata ('id' TEXT NOT NULL, 'variant' TEXT NOT NULL,"
                + " 'scale' REAL NOT NULL, 'alphabet_scale' REAL NOT NULL, 'clock_scale' REAL NOT NULL, PRIMARY KEY ('id', 'variant'))");
        return db;
    }

    private static long count(BaseDatabase db, String table) {
        try (Cursor c = db.connection.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToNext();
            return c.getLong(0);
        }
    }

    @Test
    public void savingAFontReusesTheStoredFileOfTheSameSizeNameAndVariant() {
        BaseDatabase db = database();
        FontTables reader = new FontTables(db);
        FontRecord first = new FontRecord("a");
        new ActionDispatcher2(12, reader, new ReaderHolder(first, new FontFileEntry(10, "Inter", "bold"))).invoke(db.connection);
        FontRecord second = new FontRecord("b");
        new ActionDispatcher2(12, reader, new ReaderHolder(second, new FontFileEntry(10, "Inter", "bold"))).invoke(db.connection);

        assertEquals(1, count(db, "FontFile"));
        assertEquals(2, count(db, "Font"));
        assertEquals(first.name, second.name);
    }

    @Test
    public void remoteFontScalesAreReadBackForTheirIdAndVariantOnly() {
        BaseDatabase db = database();
        new ActionDispatcher2(17, new RemoteFontDao(), new RemoteFontRecord("f", "v", 1.5F, 0.5F, 2F)).invoke(db.connection);

        FontScale scale = (FontScale) new ActionDispatcher2(22, "f", "v").invoke(db.connection);
        assertEquals(1.5F, scale.scale, 0F);
        assertEquals(0.5F, scale.alphabetScale, 0F);
        assertEquals(2F, scale.clockScale, 0F);
        assertNull(new ActionDispatcher2(22, "f", "other").invoke(db.connection));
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
