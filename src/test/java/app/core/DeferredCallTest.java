package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredCallTest {

    @Test
    public void holdsTheWakeLockOnlyWhileEnabledAndAwake() {
        WakeLockManager manager = new WakeLockManager(RuntimeEnvironment.getApplication());
        WakeLockHolder holder = new WakeLockHolder(manager);

        new DeferredCall(holder, true, true).run();
        assertTrue(manager.wakeLock.isHeld());

        new DeferredCall(holder, true, false).run();
        assertFalse(manager.wakeLock.isHeld());
    }
}
