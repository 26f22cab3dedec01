/*
 * Robolectric tests of SettingsActivity that look up a settings row by its title text and click
 * it, then check what the click did: the intent the shadow activity recorded as started, or the
 * entry on top of the activity's navigation controller. Every test builds the activity with
 * setup(), so it is created and resumed before any row is looked up.
 */
package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.Destination;
import app.core.LauncherPreference;
import app.core.NavigationControllerImpl;
import app.core.NavigationEntry;
import app.core.TermsAcceptance;
import app.core.TermsStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Before
    public void acceptTerms() {
        // Robolectric clears shared preferences between tests, so the accepted terms version is
        // written again before each one.
        new LauncherPreference(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
                TermsStatus.ACCEPTED_VERSION_KEY, null, 0).setValue(TermsAcceptance.CURRENT_TERMS_VERSION);
    }

    @Test
    public void opensOnceTheTermsAreAccepted() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(settings.isFinishing());
    }

    @Test
    public void helpRowsStartTheirPagesFromTheScreen() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // row() searches the last child of the content container, so once Help opens its own list,
        // the help rows clicked below are looked up there.
        click(settings, "Help");

        click(settings, "How to");
        // getNextStartedActivity removes the intent it returns, so each assertion checks the next
        // start in the order the clicks made them.
        assertEquals("https://launcher.example/help/how-to", shadowOf(settings).getNextStartedActivity().getDataString());
        click(settings, "Contact support");
        assertEquals(Intent.ACTION_SENDTO, shadowOf(settings).getNextStartedActivity().getAction());

        // Pro help opens the help site's page for Pro users on the main executor
        click(settings, "Pro help");
        // Without running the main looper, the posted start has not happened yet and
        // getNextStartedActivity would give null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://launcher.example/help/16", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void advancedOpensByItsKeyWithTheLicencesAndItsRowsStartFromTheScreen() {
        Intent entry = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("extra_entry_point_screen", "KEY_SCREEN_ADVANCED");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, entry).setup().get();
        // row() throws when no row has the title, so this lookup alone asserts that the licences
        // row is shown.
        row(settings, "Licenses");

        click(settings, "App info");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        click(settings, "Switch launcher");
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        // Backup and restore has no screen: its row opens it on the activity's navigation stack
        click(settings, "Backup and restore (beta)");
        shadowOf(Looper.getMainLooper()).idle();
        NavigationEntry top = ((NavigationControllerImpl) settings.getNavigationController()).getCurrentEntry();
        assertEquals(Destination.BACKUP_AND_RESTORE, top.destination);
    }

    private static void click(SettingsActivity settings, String title) {
        row(settings, title).performClick();
    }

    // The shown row with this title, the list laid out tall enough to hold every row.
    private static View row(SettingsActivity settings, String title) {
        ViewGroup root = settings.getContentContainer();
        RecyclerView list = (RecyclerView) root.getChildAt(root.getChildCount() - 1);
        // RecyclerView only creates child views for rows that fit its laid-out height, so the
        // exact 1080 by 100000 size makes rows further down children too; a row past 100000 pixels
        // would still be missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Each child is taken to be a ViewGroup whose first child is the title TextView; a
            // child of another shape throws ClassCastException instead of being skipped, and
            // contentEquals lets styled text match the plain title.
            if (title.contentEquals(((TextView) row.getChildAt(0)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
