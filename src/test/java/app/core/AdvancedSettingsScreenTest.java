/*
 * Checks the advanced settings screen built on a HomeActivity, with a real
 * NavigationControllerImpl and the default SharedPreferences. Each test calls createScreen on a
 * fresh PreferenceBuilder and then looks at the built PreferenceScreen. It checks the order of the
 * row keys, titles and summaries, whether the uninstall row appears, and the intents or navigation
 * that row clicks cause. The keys and row helpers look rows up by key.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsScreenTest {
    private Activity activity;
    private NavigationControllerImpl navigator;
    private AdvancedSettingsScreen screen;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        navigator = new NavigationControllerImpl();
        SettingsContext settings = new SettingsContext(activity, PreferenceManager.getDefaultSharedPreferences(activity));
        screen = new AdvancedSettingsScreen(settings, null, null, null, null, new SessionInfo(Version.V2), navigator);
    }

    private static List<String> keys(PreferenceScreen built) {
        List<String> keys = new ArrayList<>();
        for (PreferenceItem item : built.items) {
            keys.add(item.key);
        }
        return keys;
    }

    /**
     * Fails with the missing key as the message, so a dropped row names itself in the test output.
     */
    private static PreferenceItem row(PreferenceScreen built, String key) {
        for (PreferenceItem item : built.items) {
            if (item.key.equals(key)) {
                return item;
            }
        }
        throw new AssertionError(key);
    }

    @Test
    public void listsItsRowsWithTitlesAndAttachesItselfToTheParent() {
        PreferenceBuilder root = new PreferenceBuilder(activity);
        PreferenceScreen built = screen.createScreen(activity, root);

        // Nine rows in this fixed order when the uninstall flag is unset.
        assertEquals(List.of("KEY_APP_INFO", "KEY_BACKUP", "KEY_CHANGELOG", "KEY_SET_LAUNCHER", "KEY_RESTART_LAUNCHER",
                "KEY_PRIVACY_POLICY", "KEY_TOS", "KEY_ANALYTICS", "KEY_LICENSES"), keys(built));
        assertEquals("Advanced", activity.getString(built.titleRes));
        assertEquals("Version 1.16.15", row(built, "KEY_APP_INFO").summary.toString());
        assertEquals("Backup and restore (beta)", row(built, "KEY_BACKUP").title.toString());
        assertEquals("Restart launcher", activity.getString(row(built, "KEY_RESTART_LAUNCHER").titleRes));
        // createScreen also adds the built screen to the root builder as its first item.
        assertSame(built, root.build().items.get(0));
    }

    @Test
    public void showsTheUninstallRowOnlyWhenItsFlagIsTrue() {
        // A string value "true" under the flag is ignored and only a stored boolean true counts,
        // so indexOf returns -1 here.
        screen.preferences.edit().putString("show_uninstall_launcher_button", "true").commit();
        assertEquals(-1, keys(screen.createScreen(activity, new PreferenceBuilder(activity))).indexOf("KEY_UNINSTALL_LAUNCHER"));

        screen.preferences.edit().putBoolean("show_uninstall_launcher_button", true).commit();
        // Worked case: rows 0 to 3 are app info, backup, changelog and set launcher, so index 4
        // puts the uninstall row right before restart launcher.
        assertEquals(4, keys(screen.createScreen(activity, new PreferenceBuilder(activity))).indexOf("KEY_UNINSTALL_LAUNCHER"));
    }

    @Test
    public void rowClicksOpenWhatTheyName() {
        PreferenceScreen built = screen.createScreen(activity, new PreferenceBuilder(activity));
        PreferenceClick click = new PreferenceClick(new View(activity));

        row(built, "KEY_APP_INFO").onClick.accept(click);
        Intent appInfo = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appInfo.getAction());
        // The app info row targets this package's details page through a "package:" data URI.
        assertEquals("package:" + activity.getPackageName(), appInfo.getDataString());

        row(built, "KEY_PRIVACY_POLICY").onClick.accept(click);
        assertEquals("https://launcher.example/privacy/v2", shadowOf(activity).getNextStartedActivity().getDataString());

        row(built, "KEY_SET_LAUNCHER").onClick.accept(click);
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The restart row reports the click as handled and starts a home-category intent with the
        // clear-task flag set.
        assertTrue(row(built, "KEY_RESTART_LAUNCHER").onClick.accept(click));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertTrue(restart.hasCategory(Intent.CATEGORY_HOME));
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void backupRowOpensBackupAndRestoreOnTheNextMainLoop() {
        PreferenceScreen built = screen.createScreen(activity, new PreferenceBuilder(activity));

        // The backup click only posts the navigation, so right after the click there is still no
        // current entry.
        row(built, "KEY_BACKUP").onClick.accept(new PreferenceClick(new View(activity)));
        assertNull(navigator.getCurrentEntry());

        // Idling the main looper runs the posted navigation, which opens backup and restore.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(Destination.BACKUP_AND_RESTORE, navigator.getCurrentEntry().destination);
    }
}
