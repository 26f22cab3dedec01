/*
 * Robolectric tests of HomeActivity: that the home intent resolves to it, which theme and palette
 * it takes from the wallpaper colours, and which prompt it shows first depending on the stored
 * terms version and the time the yearly tip was last shown. Wallpaper colours come from the
 * DarkRedWallpaper shadow set in @Config for every test, and each prompt is driven by clicking an
 * AlertDialog button and running the main looper.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;

import app.core.FreshApp;
import app.core.TermsAcceptance;
import app.core.WallpaperUtils;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.theming.AppThemeManager;

import org.junit.Rule;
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
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeActivityTest.DarkRedWallpaper.class)
public class HomeActivityTest {
    /**
     * The raw preference keys are written directly, so they must match the app's: the accepted
     * terms version as an int and the tip's last showing as a time in milliseconds.
     */
    private static final String TERMS = "dralalio.launcher.key.TERMS_ACCEPTED_VERSION";
    private static final String TIP_SHOWN = "dralalio.launcher.key.LAST_NEW_YEAR_USAGE_TIP_SHOWN_TIME";

    // the terms prompt's dismiss hands the analytics choice on, which queues work
    @Rule
    public final FreshApp app = new FreshApp();

    /** The system's wallpaper colours, which Robolectric doesn't give: red, asking for a dark theme. */
    @Implements(WallpaperManager.class)
    public static class DarkRedWallpaper extends ShadowWallpaperManager {
        @Implementation
        protected WallpaperColors getWallpaperColors(int which) {
            // Red as the primary colour, no secondary or tertiary colour, and the hint that the
            // wallpaper suits a dark theme.
            return new WallpaperColors(Color.valueOf(Color.RED), null, null, WallpaperColors.HINT_SUPPORTS_DARK_THEME);
        }
    }

    private static int themeOf(HomeActivity activity) {
        // The theme is read from the activity's base context, which must be a ContextThemeWrapper
        // or the cast throws.
        return ((ContextThemeWrapper) activity.getBaseContext()).getThemeResId();
    }

    @Test
    public void homeIntentStartsHomeActivityWithTheAppThemeAndTheWallpaperPalette() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A non-null match means the manifest gives an activity in this package for the home
        // intent.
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
        // The dark-theme hint from the shadow leads to the black variant of the default theme.
        assertEquals(R.style.DefaultTheme_Black, themeOf(next));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    private static void click(AlertDialog tip, int button) {
        tip.getButton(button).performClick();
        // Running the looper lets the handlers posted by the click finish before the caller checks
        // preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean onboardingShown(HomeActivity home) {
        // Any fragment in the container counts as the onboarding.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null;
    }

    @Test
    public void onTheCurrentTermsWithNoTipDueHomeOpensStraightAway() {
        // Current terms and a tip shown just now leave nothing due.
        prefs().edit().putInt(TERMS, TermsAcceptance.CURRENT_TERMS_VERSION).putLong(TIP_SHOWN, System.currentTimeMillis()).commit();
        HomeActivity home = start();
        assertFalse(onboardingShown(home));
        assertNull(home.tip);
    }

    @Test
    public void onOlderTermsHomeAsksFirstForTheNewOnesAndTheOnboardingStaysAway() {
        prefs().edit().putInt(TERMS, TermsAcceptance.CURRENT_TERMS_VERSION - 1).commit();
        HomeActivity home = start();
        assertFalse(onboardingShown(home));
        // both are due; the terms come first
        assertEquals(home.getString(R.string.accept_new_terms_tip_message), shadowOf(home.tip).getMessage().toString());
        // Even the negative button records the current terms: CURRENT_TERMS_VERSION - 1 becomes
        // CURRENT_TERMS_VERSION.
        click(home.tip, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(TermsAcceptance.CURRENT_TERMS_VERSION, prefs().getInt(TERMS, 0));

        // the next start has the onboarding away, and the yearly tip next in line
        HomeActivity next = start();
        assertFalse(onboardingShown(next));
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The yearly tip is recognised by the current year in its message.
        assertTrue(shadowOf(next.tip).getMessage().toString().contains(year));
        click(next.tip, AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs().getLong(TIP_SHOWN, 0) > 0);
        // After the positive click stored a time, a third start shows no tip.
        assertNull(start().tip);
    }
}
