/*
 * Checks what the app's startup leaves behind, reading the state through Koin: stored preferences,
 * the credits store shared with the screens, the startup tracker and the crash handler. The first
 * two tests rely on Robolectric having created the application before the test runs. The crash
 * test calls onCreate again after installing its own default handler. It then expects a crash on a
 * worker thread to be recorded and passed on to that handler.
 */
package dralalio.launcher.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.core.CrashController;
import app.core.CrashReportingHandler;
import app.core.CreditsStore;
import app.core.MenuActionHandler;
import app.core.StartupTracker;
import app.core.StartupTrackerImpl;

import dralalio.launcher.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherApplicationTest {
    @Test
    public void startWritesTheChangelogVersionAndBootState() {
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        // The 0 defaults mean these asserts also fail if startup never wrote the keys.
        assertEquals(1618, prefs.getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 0));
        assertEquals(1, prefs.getInt("dralalio.launcher.key.BOOT_STATE", 0));
    }

    @Test
    public void startAndTheCreditsRefreshWorkOnTheThemeRegistryThatTheScreensUse() {
        CreditsStore store = KoinJavaComponent.get(CreditsStore.class);
        // Building SettingsActivity without setup is enough to compare its theme registry with
        // Koin's CreditsStore, and the two must be the same instance.
        assertSame(store, Robolectric.buildActivity(SettingsActivity.class).get().getThemeRegistry());
        assertTrue(store.loaded);
        assertNotNull(((StartupTrackerImpl) KoinJavaComponent.get(StartupTracker.class)).startedAt);

        List<Object> told = new ArrayList<>();
        // The listener is replaced so that the ids reported by the refresh land in told.
        store.listener = (ids, updates) -> told.add(ids);
        store.ids.add("item");
        // The test expects the handler built with 7 and invoked with nulls to push the store's
        // current ids to its listener exactly once.
        new MenuActionHandler(7).invoke(null, null);
        assertEquals(List.of(List.of("item")), told);
    }

    @Test
    public void uncaughtExceptionOnAWorkerThreadIsRecordedThenHandedOn() throws Exception {
        // The runner's handler is saved so the finally block can put it back for later tests.
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new CopyOnWriteArrayList<>();
        // This recorder is installed before onCreate so that the handler the app installs has it
        // as the earlier handler to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        try {
            // the app starts over the handler that was there
            RuntimeEnvironment.getApplication().onCreate();
            // The cast fails if startup did not install a CrashReportingHandler as the default.
            CrashReportingHandler installed = (CrashReportingHandler) Thread.getDefaultUncaughtExceptionHandler();
            RuntimeException crash = new IllegalStateException("worker failed");
            Thread worker = new Thread(() -> {
                throw crash;
            });
            worker.start();
            // join returns only after the worker has ended, and the uncaught exception handler
            // runs on the worker before it ends, so both lists are filled by then.
            worker.join();

            // The same exception must be recorded as a fatal crash and also reach the earlier
            // handler.
            assertEquals(List.of(crash), ((CrashController) installed.listener.value).fatalCrashes);
            assertEquals(List.of(crash), handedOn);
        } finally {
            // The finally block restores the handler even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(host);
        }
    }
}
