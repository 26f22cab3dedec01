package dralalio.launcher.settings;

import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;

import app.core.LauncherPreference;
import app.core.Session3;
import app.core.TermsStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void opensOnceTheTermsAreAccepted() {
        new LauncherPreference(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
                TermsStatus.ACCEPTED_VERSION_KEY, null, 0).setValue(Session3.CURRENT_TERMS_VERSION);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(settings.isFinishing());
    }
}
