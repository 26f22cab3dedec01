package dralalio.launcher.theming.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import app.core.LauncherPreference;
import app.core.Session3;
import app.core.TermsStatus;
import app.core.ThemeEditorFragment;
import app.core.WallpaperSource;

import dralalio.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeEditorActivityTest {
    @Before
    public void acceptTerms() {
        new LauncherPreference(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
                TermsStatus.ACCEPTED_VERSION_KEY, null, 0).setValue(Session3.CURRENT_TERMS_VERSION);
    }

    @Test
    public void aSharedImageOpensTheEditorAndAnythingElseIsCancelled() {
        Uri image = Uri.parse("content://images/1");
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image);
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class, share).setup().get();
        Fragment shown = editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof ThemeEditorFragment);
        assertEquals(image, ((WallpaperSource) shown.requireArguments().getParcelable("arg_wallpaper_source")).uri);

        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ThemeEditorActivity cancelled = Robolectric.buildActivity(ThemeEditorActivity.class, text).setup().get();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
