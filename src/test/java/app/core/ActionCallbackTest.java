/*
 * Checks what ActionCallback does to a host's icon cache by kind: kinds 0 and 1 trim and empty the
 * given host's cache through work posted to the main looper, so the size changes only when the
 * looper idles. Any other kind empties the cache of the app's Koin-provided host.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionCallbackTest {
    /**
     * Capacity 10, so the eight entries from fill all stay.
     */
    private final CacheHolder cache = new CacheHolder(new SizedLruCache(10, null), null);
    private final ActionHost host = new ActionHost(cache, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));

    private void fill() {
        for (int i = 0; i < 8; i++) {
            cache.cache.put(i, "icon" + i);
        }
    }

    @Test
    public void kindsZeroAndOneTrimAndEmptyTheCacheOnItsHandler() {
        fill();
        new ActionCallback(host, 0).invoke(null, null);
        // Unchanged until the main looper runs the posted trim.
        assertEquals(8, cache.cache.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Kind 0 trims eight entries down to five here.
        assertEquals(5, cache.cache.size());

        new ActionCallback(host, 1).invoke(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cache.cache.size());
    }

    @Test
    public void otherKindsEmptyTheAppsHostsCacheInItsScope() {
        // The app's own host, not this test's, since other kinds act on that one.
        ActionHost appHost = KoinJavaComponent.get(ActionHost.class);
        appHost.cache.cache.put(1, "icon");
        new ActionCallback(appHost, 2).invoke(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, appHost.cache.cache.size());
    }
}
