/*
 * Checks the analytics IDs dialog. Given five ids, AnalyticsDialogAction adds one row per id to
 * the builder, each showing a label and the id on a second line, in the order they are passed.
 * Tapping a row puts that id on the clipboard through CopyableRowBuilder. The dialog cannot be
 * cancelled.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsDialogActionTest {
    @Test
    public void listsTheIdsEachCopyable() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        DialogBuilder builder = new DialogBuilder(context);

        // The ids are passed in the row order expected below: app, crash, installation,
        // installation token, session.
        new AnalyticsDialogAction(new DialogCallback(), new CopyableRowBuilder(clipboard), "app-id", "crash-id",
                "install-id", "token", "session").invoke(builder);
        AlertDialog dialog = builder.create();
        dialog.show();

        String[] rows = {"Analytics\napp-id", "Crashlytics ID\ncrash-id", "Installation ID\ninstall-id",
                "Installation token\ntoken", "Session ID\nsession"};
        assertEquals(rows.length, builder.rows.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            TextView row = (TextView) builder.rows.getChildAt(i);
            assertEquals(rows[i], row.getText().toString());
            row.performClick();
            // Splitting "label\nvalue" on the newline and taking index 1 leaves the id, which must
            // be the clipboard's first item.
            assertEquals(rows[i].split("\n")[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
