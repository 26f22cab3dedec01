package app.core;

import android.content.Context;
import android.os.PowerManager;

/** Owns the partial wake lock that keeps the CPU awake while playback needs it. */
public final class WakeLockManager {
    public final Context context;
    public PowerManager.WakeLock wakeLock;

    public WakeLockManager(Context context) {
        this.context = context;
    }

    // The lock is made on the first enable and held only while enabled and asked to stay awake.
    public static void update(WakeLockManager manager, boolean enabled, boolean stayAwake) {
        if (enabled && manager.wakeLock == null) {
            PowerManager powerManager = (PowerManager) manager.context.getSystemService(Context.POWER_SERVICE);
            manager.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
            manager.wakeLock.setReferenceCounted(false);
        }
        if (manager.wakeLock == null) {
            return;
        }
        if (enabled && stayAwake) {
            manager.wakeLock.acquire();
        } else {
            manager.wakeLock.release();
        }
    }
}
