/*
 * LauncherPreference wraps one shared-preferences key with a default. Under the terms key the
 * value reads null until set and is stored with putInt. Under the other key it is stored as a
 * long.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherPreferenceTest {
    private static final String TERMS = "dralalio.launcher.key.TERMS_ACCEPTED_VERSION";
    private static final String SITS = "dralalio.launcher.key.SITS";

    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE);

    @Test
    public void termsVersionIsNullUntilSetThenStoredAsInt() {
        LauncherPreference terms = new LauncherPreference(prefs, TERMS, 0, 0);
        assertNull(terms.getValue());

        // setValue takes a Long; for the terms key it is narrowed, stored as an int and read back
        // as an Integer.
        terms.setValue(7L);

        assertEquals(7, prefs.getInt(TERMS, 0));
        assertEquals(Integer.valueOf(7), terms.getValue());
    }

    @Test
    public void otherTypesStoreALong() {
        LauncherPreference sits = new LauncherPreference(prefs, SITS, 0L, 1);

        // 5,000,000,000 is beyond Integer.MAX_VALUE, so reading it back intact shows it was stored
        // as a long.
        sits.setValue(5_000_000_000L);

        assertEquals(5_000_000_000L, prefs.getLong(SITS, 0L));
        assertEquals(Long.valueOf(5_000_000_000L), sits.getValue());
    }
}
