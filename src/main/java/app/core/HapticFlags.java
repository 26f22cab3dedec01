package app.core;

import android.os.Build;

/**
 * Set on Android 12 and later, where the system accent colours, composed vibrations and the hinge
 * sensor that its readers use all exist. Tests may change it.
 */
public final class HapticFlags {
    public static boolean enabled = Build.VERSION.SDK_INT >= 31;

    private HapticFlags() {}
}
