package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.core.LauncherPreference;
import app.core.Session3;
import app.core.TermsStatus;

import dralalio.launcher.R;
import dralalio.launcher.theming.editor.ThemeEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoThemesActivityTest {
    @Test
    public void theButtonsOpenTheReadyMadeThemesAndTheEditor() {
        new LauncherPreference(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
                TermsStatus.ACCEPTED_VERSION_KEY, null, 0).setValue(Session3.CURRENT_TERMS_VERSION);
        NoThemesActivity screen = Robolectric.buildActivity(NoThemesActivity.class).setup().get();

        screen.findViewById(R.id.button_pick_ready_made_theme).performClick();
        Intent picked = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThemesActivity.class.getName(), picked.getComponent().getClassName());

        screen.findViewById(R.id.button_create_own_theme).performClick();
        Intent created = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThemeEditorActivity.class.getName(), created.getComponent().getClassName());
    }
}
