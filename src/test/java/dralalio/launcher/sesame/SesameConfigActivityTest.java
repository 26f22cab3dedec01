/*
 * Marks the current terms version as accepted in the default shared preferences, then creates
 * SesameConfigActivity. It checks that the activity has already called finish by the end of
 * create.
 */
package dralalio.launcher.sesame;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import app.core.LauncherPreference;
import app.core.TermsAcceptance;
import app.core.TermsStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SesameConfigActivityTest {
    @Test
    public void finishesAsSoonAsItIsCreated() {
        // The accepted version is stored first so that the activity sees the current terms as
        // accepted when it is created.
        new LauncherPreference(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
                TermsStatus.ACCEPTED_VERSION_KEY, null, 0).setValue(TermsAcceptance.CURRENT_TERMS_VERSION);
        assertTrue(Robolectric.buildActivity(SesameConfigActivity.class).create().get().isFinishing());
    }
}
