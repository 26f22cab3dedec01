/*
 * Robolectric tests of NoThemesActivity: its three button labels, the activity each of two buttons
 * starts, and how it acts on resume, staying while the ThemeStore is empty and, once a theme is in
 * it, starting ThemesActivity and finishing. Terms are marked accepted before each test, as in the
 * other activity tests.
 */
package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.core.LauncherPreference;
import app.core.TermsAcceptance;
import app.core.TermsStatus;
import app.core.ThemeStore;

import dralalio.launcher.R;
import dralalio.launcher.theming.editor.ThemeEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NoThemesActivityTest {
    @Before
    public void acceptTerms() {
        new LauncherPreference(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
                TermsStatus.ACCEPTED_VERSION_KEY, null, 0).setValue(TermsAcceptance.CURRENT_TERMS_VERSION);
    }

    @Test
    public void theButtonsSayWhatTheyDoAndOpenTheReadyMadeThemesAndTheEditor() {
        NoThemesActivity screen = Robolectric.buildActivity(NoThemesActivity.class).setup().get();
        // Labels are compared as plain strings, so any styling on the button text is ignored.
        assertEquals("Back", text(screen, R.id.button_back));
        assertEquals("Pick a ready-made theme", text(screen, R.id.button_pick_ready_made_theme));
        assertEquals("Create your own theme", text(screen, R.id.button_create_own_theme));

        screen.findViewById(R.id.button_pick_ready_made_theme).performClick();
        Intent picked = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThemesActivity.class.getName(), picked.getComponent().getClassName());

        screen.findViewById(R.id.button_create_own_theme).performClick();
        Intent created = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThemeEditorActivity.class.getName(), created.getComponent().getClassName());
        // the editor's routing takes it: the editor stays open
        assertFalse(Robolectric.buildActivity(ThemeEditorActivity.class, created).setup().get().isFinishing());
    }

    @Test
    public void staysWhileThereAreNoThemesAndGivesWayToTheThemesOnceThereAreSome() {
        ActivityController<NoThemesActivity> controller = Robolectric.buildActivity(NoThemesActivity.class).setup();
        NoThemesActivity screen = controller.get();
        screen.findViewById(R.id.button_create_own_theme).performClick();
        // Taking the recorded start here empties the queue, so the null check below sees only
        // starts made on resume.
        shadowOf(screen).getNextStartedActivity();
        // Pausing and resuming imitates coming back from the editor; idling then runs whatever the
        // resume posted.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.button_create_own_theme).performClick();
        shadowOf(screen).getNextStartedActivity();
        // The theme is added through the ThemeStore instance Koin hands out, so the next resume
        // finds the store non-empty.
        KoinJavaComponent.<ThemeStore>get(ThemeStore.class).add("Theme 1", null);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThemesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private static String text(NoThemesActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
