/*
 * Checks two dialogs that ActionDispatcher4 fills into a DialogBuilder: kind 18 a theme-share
 * error sheet whose fix row may open a learn-more link, and kind 15 a wallpaper-save failure
 * dialog that still lets the wallpaper be applied. Each builder is shown and its views are found
 * by their text.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.core.SheetViews.row;
import static app.core.SheetViews.show;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcher4DialogsTest {
    // rows open their links from the screen that shows the sheet
    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void shareErrorFixRowOpensTheLearnMoreLinkOnlyWhenThereIsOne() {
        DialogBuilder withLink = new DialogBuilder(context);
        // The info holds an icon, a short title, the message, the fix text and the optional link.
        new ActionDispatcher4(18, new ThemeShareErrorInfo(R.drawable.ic_ip_act_alert, "Too big", "The theme is too big", "Remove the wallpaper", "https://help.app.example/x")).invoke(withLink);
        AlertDialog shown = show(withLink);
        assertEquals(context.getText(R.string.theme_share_error_dialog_title), shadowOf(shown).getTitle());
        // With a link, clicking the fix row starts an activity for that link and closes the sheet.
        row(shown, "How to fix").performClick();
        assertEquals("https://help.app.example/x", shadowOf(context).getNextStartedActivity().getDataString());
        assertFalse(shown.isShowing());

        DialogBuilder withoutLink = new DialogBuilder(context);
        new ActionDispatcher4(18, new ThemeShareErrorInfo(R.drawable.ic_ip_act_alert, "Too big", "The theme is too big", "Remove the wallpaper", null)).invoke(withoutLink);
        TextView fix = row(show(withoutLink), "How to fix");
        // Label and fix text share the row, one per line.
        assertEquals("How to fix\nRemove the wallpaper", fix.getText().toString());
        // Without a link, the row has no click action at all.
        assertFalse(fix.hasOnClickListeners());
    }

    @Test
    public void wallpaperThatCantBeSavedCanBeAppliedWithoutSaving() {
        boolean[] applied = {false};
        WallpaperSaveHandler handler = new WallpaperSaveHandler(() -> {
            applied[0] = true;
            return Unit.INSTANCE;
        });
        DialogBuilder dialog = new DialogBuilder(context);
        new ActionDispatcher4(15, handler).invoke(dialog);
        AlertDialog shown = show(dialog);

        // The negative button only returns, with its go-back label.
        assertEquals(context.getText(R.string.button_go_back), shown.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted to the main looper before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(applied[0]);
    }
}
