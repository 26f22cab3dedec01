/*
 * Tests ContextServiceFactory under Robolectric with a real application context. Built with 3, its
 * get() returns a process-wide SessionState bandwidth meter. Built with 1, it creates database
 * helpers in the no-backup directory and rejects an empty name. It also acts as an insets listener
 * that pads a view's bottom.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.C;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextServiceFactoryTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void bandwidthMeterIsOneForTheProcessWithUnsetEstimatesButTheDefault() {
        // Clears the static instance so the first get() creates the meter; otherwise a meter from
        // an earlier test would come back.
        SessionState.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SessionState meter = (SessionState) new ContextServiceFactory(activity, 3).get();
        // A factory built from the application context returns the same meter, and the meter keeps
        // the application context, not the activity.
        assertSame(meter, new ContextServiceFactory(app, 3).get());
        assertSame(activity.getApplicationContext(), meter.context);
        assertEquals(1_000_000L, meter.computeRate(0));
        assertEquals(C.TIME_UNSET, meter.computeRate(C.NETWORK_TYPE_WIFI));
        // a type without its own estimate takes the unknown type's
        assertEquals(1_000_000L, meter.computeRate(C.NETWORK_TYPE_OTHER));
    }

    @Test
    public void databaseLivesInTheNoBackupDirectoryAndNeedsAName() {
        ContextServiceFactory factory = new ContextServiceFactory(app, 1);
        DatabaseHelper helper = factory.createDatabase(new HelperConfig(app, "items.db", new OpenHelperCallback(1), true, false, false));
        // getWritableDatabase creates the file, so its path can be checked against
        // getNoBackupFilesDir.
        assertTrue(helper.getWritableDatabase().getPath().startsWith(app.getNoBackupFilesDir().getPath()));
        assertTrue(helper.legacy);
        helper.close();
        // The empty name is rejected when createDatabase is called, not later when the database is
        // opened.
        assertThrows(IllegalStateException.class,
                () -> factory.createDatabase(new HelperConfig(app, "", new OpenHelperCallback(1), true, false, false)));
    }

    @Test
    public void bottomPaddingIsTheBarsInsetPlus16dp() {
        View view = new View(app);
        view.setPadding(1, 2, 3, 4);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
                .build();
        float density = app.getResources().getDisplayMetrics().density;
        // The listener returns the same insets object it was given. It adds 16 dp, converted by
        // density, to the 48 px bar inset; at density 1 the bottom padding becomes 64, replacing
        // 4, and the left padding stays 1.
        assertSame(insets, new ContextServiceFactory(app, 1).onApplyWindowInsets(view, insets));
        assertEquals(48 + (int) (density * 16), view.getPaddingBottom());
        assertEquals(1, view.getPaddingLeft());
    }
}
