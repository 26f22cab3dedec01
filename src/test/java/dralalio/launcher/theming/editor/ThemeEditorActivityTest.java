/*
 * Feeds ThemeEditorActivity ACTION_SEND intents: an image share must show ThemeEditorFragment with
 * the shared uri in its wallpaper argument and a drawn image, and clicking the page's second child
 * must store Theme 1 with that uri and finish with RESULT_OK; a text share must finish with
 * RESULT_CANCELED. Terms are marked accepted before each test.
 */
package dralalio.launcher.theming.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.core.LauncherPreference;
import app.core.TermsAcceptance;
import app.core.TermsStatus;
import app.core.ThemeEditorFragment;
import app.core.ThemeStore;
import app.core.WallpaperSource;

import dralalio.launcher.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeEditorActivityTest {
    @Before
    public void acceptTerms() {
        new LauncherPreference(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
                TermsStatus.ACCEPTED_VERSION_KEY, null, 0).setValue(TermsAcceptance.CURRENT_TERMS_VERSION);
    }

    // A share of a small PNG image that the content resolver serves.
    private static Intent share(Uri image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4 by 4 PNG, so decoding on the editor's side succeeds; PNG is lossless and
        // ignores the quality of 100.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registering the bytes on Robolectric's content resolver shadow makes opening this uri
        // return them; each test uses its own uri.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        return new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image);
    }

    @Test
    public void aSharedImageOpensTheEditorAndAnythingElseIsCancelled() {
        Uri image = Uri.parse("content://images/1");
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class, share(image)).setup().get();
        Fragment shown = editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof ThemeEditorFragment);
        // The argument key must match the fragment's, and the uri inside the WallpaperSource must
        // be the shared one.
        assertEquals(image, ((WallpaperSource) shown.requireArguments().getParcelable("arg_wallpaper_source")).uri);

        // A text share carries no stream.
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ThemeEditorActivity cancelled = Robolectric.buildActivity(ThemeEditorActivity.class, text).setup().get();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }

    @Test
    public void aSharedImageShowsAndSavingStoresTheThemeWithItAndFinishesWithOk() {
        Uri image = Uri.parse("content://images/2");
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class, share(image)).setup().get();
        // The page's layout is taken to hold the image first and the save control second, so a
        // reordered layout breaks the cast and the click below.
        ViewGroup page = (ViewGroup) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        assertNotNull(((ImageView) page.getChildAt(0)).getDrawable());

        page.getChildAt(1).performClick();
        assertEquals(List.of("Theme 1"), KoinJavaComponent.<ThemeStore>get(ThemeStore.class).themes.getValue());
        // The wallpaper is kept as the uri string under WALLPAPER_KEY followed by the theme name,
        // in the same preferences file ThemesActivityTest seeds.
        assertEquals(image.toString(), RuntimeEnvironment.getApplication().getSharedPreferences("dralalio.launcher_preferences", Context.MODE_PRIVATE)
                .getString(ThemeStore.WALLPAPER_KEY + "Theme 1", null));
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }
}
