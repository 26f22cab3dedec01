/*
 * Checks AnalyticsConsentManager against the app graph that the FreshApp rule provides, with
 * collaborators looked up through Koin. Changing consent stores the choice in SharedPreferences
 * and in the settings store, and enqueues unique "GdprConsentSync" work, which the tests poll
 * through WorkManager. Analytics count as enabled only after a separate preference records that
 * the server was told. In V1 consent mode, built by hand, switching analytics off also stops
 * collection and replaces the app instance id.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.work.NetworkType;
import androidx.work.WorkInfo;

import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import kotlinx.coroutines.GlobalScope;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConsentManagerTest {
    @Rule
    public final FreshApp app = new FreshApp();

    private static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }

    /**
     * Polls up to 1000 times, about ten seconds of sleeping. Each round idles the main looper so
     * queued enqueue work runs, then reads the unique work. It returns once exactly count entries
     * exist and fails otherwise.
     */
    private static List<WorkInfo> awaitSyncWork(int count) throws Exception {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            List<WorkInfo> infos = FreshApp.workManager().getWorkInfosForUniqueWork("GdprConsentSync").get();
            if (infos.size() == count) {
                return infos;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + count + " sync work");
    }

    @Test
    public void givingAndWithdrawingConsentStoresItAndSchedulesTheSync() throws Exception {
        AnalyticsConsentManager manager = get(AnalyticsConsentManager.class);
        SettingsStore store = get(SettingsStore.class);

        // Enabling enqueues one sync that needs a connected network and waits 10,000 ms. It also
        // stores true under the analytics key and GRANTED in the store.
        manager.setAnalyticsEnabled(true);
        WorkInfo sync = awaitSyncWork(1).get(0);
        assertEquals(WorkInfo.State.ENQUEUED, sync.getState());
        assertEquals(NetworkType.CONNECTED, sync.getConstraints().getRequiredNetworkType());
        assertEquals(10_000, sync.getInitialDelayMillis());
        assertTrue(get(SharedPreferences.class).getBoolean("dralalio.launcher.key.ANALYTICS", false));
        assertEquals(StorageSettings.GRANTED, store.settings.analyticsStorage);

        manager.setAnalyticsEnabled(false);
        // queued behind the first sync, so the backend gets both in order
        assertEquals(EnumSet.of(WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED),
                awaitSyncWork(2).stream().map(WorkInfo::getState).collect(Collectors.toSet()));
        // The read defaults to true, so the assertion only passes if false was actually stored.
        assertFalse(get(SharedPreferences.class).getBoolean("dralalio.launcher.key.ANALYTICS", true));
        assertEquals(StorageSettings.DENIED, store.settings.analyticsStorage);
    }

    @Test
    public void analyticsCountOnlyOnceTheRepositoryRecordedTheConsent() throws Exception {
        AnalyticsConsentManager manager = get(AnalyticsConsentManager.class);
        manager.setAnalyticsEnabled(true);
        awaitSyncWork(1);
        // Giving consent and scheduling the sync are not enough. The manager stays disabled until
        // the server-notified key is true.
        assertFalse(manager.isAnalyticsEnabled());

        get(SharedPreferences.class).edit()
                .putBoolean("dralalio.launcher.key.ANALYTICS_SERVER_NOTIFIED_ABOUT_GDPR_CONSENT_GRANTED", true).apply();
        assertTrue(manager.isAnalyticsEnabled());
    }

    @Test
    public void turningAnalyticsOffInV1ResetsTheAnalyticsData() {
        AnalyticsHolder analytics = get(AnalyticsHolder.class);
        String id = analytics.getAppInstanceId();
        // The manager is built directly in V1 mode so the reset path runs, and it shares the Koin
        // analytics store and GDPR repository.
        AnalyticsConsentManager manager = new AnalyticsConsentManager(get(SharedPreferences.class), GlobalScope.INSTANCE,
                new CrashReportSettings(false), new ConsentState(ConsentMode.V1), get(AnalyticsStore.class),
                new AnalyticsScheduler(), get(GdprConsentRepository.class), new EndUserSession(Version.V1), new DialogCallback());

        manager.setAnalyticsEnabled(true);
        assertTrue(analytics.tracker.collectionEnabled);
        assertEquals(id, analytics.getAppInstanceId());

        manager.setAnalyticsEnabled(false);
        assertFalse(analytics.tracker.collectionEnabled);
        // Disabling in V1 stops collection and produces a different app instance id from the one
        // read before.
        assertNotEquals(id, analytics.getAppInstanceId());
    }
}
