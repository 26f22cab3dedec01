/*
 * Runs WakeLockUpdateCall through a WakeLockHolder around a real WakeLockManager, then reads the
 * manager's wakeLock field directly to see whether each call acquired or released it.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WakeLockUpdateCallTest {

    @Test
    public void holdsTheWakeLockOnlyWhileEnabledAndAwake() {
        WakeLockManager manager = new WakeLockManager(RuntimeEnvironment.getApplication());
        WakeLockHolder holder = new WakeLockHolder(manager);

        new WakeLockUpdateCall(holder, true, true).run();
        assertTrue(manager.wakeLock.isHeld());

        // This uses the same holder with the second flag now false, so the lock taken by the first
        // call must be released.
        new WakeLockUpdateCall(holder, true, false).run();
        assertFalse(manager.wakeLock.isHeld());
    }
}
