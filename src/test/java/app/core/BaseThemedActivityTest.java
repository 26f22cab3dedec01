/*
 * Runs GatedActivity under Robolectric to check the behaviour it inherits from the themed base
 * activity. This covers the terms gate, key and back navigation, result and permission callbacks,
 * the home intent, restart and registration in ActivityRegistry. Every test except the first
 * accepts the current terms before opening the activity, because without that the screen finishes
 * right away.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BaseThemedActivityTest {
    /**
     * Stores the accepted terms version in the default shared preferences, under the key the gate
     * reads.
     */
    private static void acceptTerms(int version) {
        new LauncherPreference(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
                TermsStatus.ACCEPTED_VERSION_KEY, null, 0).setValue(version);
    }

    private static GatedActivity open() {
        // setup() drives the activity through create, start and resume, so the gate has already
        // run when the activity is returned.
        return Robolectric.buildActivity(GatedActivity.class).setup().get();
    }

    @Test
    public void aScreenClosesUntilTheCurrentTermsAreAccepted() {
        // No stored version and a version one below the current one both finish the screen. Only
        // the current version keeps it open.
        assertTrue(open().isFinishing());
        acceptTerms(TermsAcceptance.CURRENT_TERMS_VERSION - 1);
        assertTrue(open().isFinishing());
        acceptTerms(TermsAcceptance.CURRENT_TERMS_VERSION);
        assertFalse(open().isFinishing());
    }

    @Test
    public void escapeAndBackGoBackThenFinish() {
        acceptTerms(TermsAcceptance.CURRENT_TERMS_VERSION);
        GatedActivity activity = open();
        NavigationController navigation = activity.getNavigationController();
        // Two entries are pushed so that the escape key and the first back press each have an
        // entry to pop.
        navigation.navigate(new NavigationEntry(Destination.NONE), false, null);
        navigation.navigate(new NavigationEntry(Destination.NONE), false, null);

        // Escape is reported as handled and pops one entry. The following back press pops the
        // other, which leaves no current entry.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_ESCAPE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertNull(((NavigationControllerImpl) navigation).getCurrentEntry());
        assertFalse(activity.isFinishing());

        // With nothing left to go back to, a back press finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultsReachTheRequestThatAskedForThem() {
        acceptTerms(TermsAcceptance.CURRENT_TERMS_VERSION);
        GatedActivity activity = open();
        ArrayList<String> heard = new ArrayList<>();
        ResultRegistry results = activity.getResultRegistry();
        results.startForResult(activity, new Intent("pick one"), 1, r -> heard.add("one " + r.resultCode));
        results.startForResult(activity, new Intent("pick two"), 2, r -> heard.add("two " + r.resultCode + " " + r.intent.getAction()));
        // Robolectric matches the intent it hands back to the request code that intent was started
        // with. Only that request's callback runs; RESULT_OK is -1.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent("picked"));
        assertEquals(java.util.List.of("two -1 picked"), heard);

        ApplicationRepository permissions = (ApplicationRepository) activity.permissionLazy.getValue();
        permissions.requestPermission(activity, "android.permission.CAMERA", 3, granted -> heard.add("camera " + granted));
        // In the first result CALL_PHONE is granted (0) and CAMERA is denied (-1), so the camera
        // callback hears false.
        activity.onRequestPermissionsResult(3, new String[] {"android.permission.CALL_PHONE", "android.permission.CAMERA"}, new int[] {0, -1});
        // A second result for the same request code reaches no one, so the callback is dropped
        // after it has been used once.
        activity.onRequestPermissionsResult(3, new String[] {"android.permission.CAMERA"}, new int[] {0});
        assertEquals(java.util.List.of("two -1 picked", "camera false"), heard);

        // A permissions array and a results array of different lengths are rejected.
        assertThrows(IllegalArgumentException.class, () -> activity.onRequestPermissionsResult(4, new String[] {"a", "b"}, new int[] {0}));
    }

    @Test
    public void goHomeStartsThisLauncherAndARestartHappensOnce() {
        acceptTerms(TermsAcceptance.CURRENT_TERMS_VERSION);
        GatedActivity activity = open();
        // The home intent targets this launcher's own package and carries an extra that marks the
        // launch as coming from itself.
        activity.goHome();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals("dralalio.launcher", home.getPackage());
        assertTrue(home.getBooleanExtra("dralalio.launcher.launchedItself", false));

        // Calling restart twice starts the activity only once. The second call finds the activity
        // already finishing.
        activity.restartWithAnimation();
        activity.restartWithAnimation();
        assertTrue(activity.isFinishing());
        assertEquals(GatedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDestroyedScreenLeavesTheRegistry() {
        acceptTerms(TermsAcceptance.CURRENT_TERMS_VERSION);
        ActivityController<GatedActivity> controller = Robolectric.buildActivity(GatedActivity.class).setup();
        // The activity is listed in the registry while it lives and removed once it has been
        // destroyed.
        assertTrue(ActivityRegistry.instance.alive.contains(controller.get()));
        controller.destroy();
        assertFalse(ActivityRegistry.instance.alive.contains(controller.get()));
    }
}
