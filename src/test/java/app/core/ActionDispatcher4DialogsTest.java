package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcher4DialogsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void shareErrorFixRowOpensTheLearnMoreLinkOnlyWhenThereIsOne() {
        DialogBuilder withLink = new DialogBuilder(context);
        new ActionDispatcher4(18, new ThemeShareErrorInfo(R.drawable.ic_ip_act_alert, "Too big", "The theme is too big", "Remove the wallpaper", "https://help.app.example/x")).invoke(withLink);
        DialogBuilder withoutLink = new DialogBuilder(context);
        new ActionDispatcher4(18, new ThemeShareErrorInfo(R.drawable.ic_ip_act_alert, "Too big", "The theme is too big", "Remove the wallpaper", null)).invoke(withoutLink);

        assertEquals(context.getText(R.string.theme_share_error_dialog_title), withLink.title);
        assertEquals("https://help.app.example/x", ((OpenUrlAction) withLink.items.get(1).action).url);
        assertNull(withoutLink.items.get(1).action);
        assertEquals("Remove the wallpaper", withoutLink.items.get(1).description.toString());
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
        dialog.buttonAction.invoke(dialog);

        assertTrue(applied[0]);
        assertEquals(context.getText(R.string.button_go_back), dialog.negativeText);
    }
}
