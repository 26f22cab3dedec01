package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;

import app.core.WallpaperUtils;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.theming.AppThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeActivityTest.DarkRedWallpaper.class)
public class HomeActivityTest {
    /** The system's wallpaper colours, which Robolectric doesn't give: red, asking for a dark theme. */
    @Implements(WallpaperManager.class)
    public static class DarkRedWallpaper extends ShadowWallpaperManager {
        @Implementation
        protected WallpaperColors getWallpaperColors(int which) {
            return new WallpaperColors(Color.valueOf(Color.RED), null, null, WallpaperColors.HINT_SUPPORTS_DARK_THEME);
        }
    }

    private static int themeOf(HomeActivity activity) {
        return ((ContextThemeWrapper) activity.getBaseContext()).getThemeResId();
    }

    @Test
    public void homeIntentStartsHomeActivityWithTheAppThemeAndTheWallpaperPalette() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0));
        // The wallpaper was read once before; the first home screen makes the palette for it.
        WallpaperUtils.computeAccent(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()),
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()), Duration.ofSeconds(10));
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class, home).setup().visible().get();
        assertNotNull(first.findViewById(R.id.fragment_container));
        // Without terms accepted the home screen still opens, in the app theme.
        assertFalse(first.isFinishing());
        assertEquals(R.style.DefaultTheme, themeOf(first));
        assertFalse(first.paletteApplied);

        // The palette made for the red accent is found before the next home screen has views.
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class, home).get();
        assertTrue(next.paletteApplied);
        assertEquals(Integer.valueOf(Color.RED), next.accentColorOverride);
        assertEquals(Color.RED, ((AppThemeManager) next.getThemeManager()).currentPalette.accent);
        assertEquals(R.style.DefaultTheme_Black, themeOf(next));
    }
}
