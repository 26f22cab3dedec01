/*
 * Checks HomeActivity.commit after the activity is stopped and its state is saved. A commit that
 * doesn't allow state loss throws IllegalStateException. A commit that allows it goes through, and
 * the fragment can then be found by its tag.
 */
package app.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import androidx.fragment.app.Fragment;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FragmentStateTest {
    @Test
    public void afterStateIsSavedOnlyACommitAllowingStateLossRuns() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Stopping the activity makes its fragment manager save state, so a plain commit is
        // refused from here on.
        controller.pause().stop();
        HomeActivity activity = controller.get();
        PendingTransaction strict = new PendingTransaction(activity);
        strict.replace(R.id.fragment_container, new Fragment(), null, 1);
        // false means no state loss allowed, which throws now that state is saved.
        assertThrows(IllegalStateException.class, () -> activity.commit(strict, false));

        PendingTransaction lenient = new PendingTransaction(activity);
        Fragment fragment = new Fragment();
        lenient.replace(R.id.fragment_container, fragment, "lenient", 1);
        // true allows state loss, so the replace runs and the "lenient" tag can be found.
        activity.commit(lenient, true);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("lenient"));
    }
}
