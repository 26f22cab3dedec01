package app.core;

import android.os.Build;

/** Whether the device runs Android 12 or later: its composed haptics and system accent colours. */
public final class HapticFlags {
    public static final boolean enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    private HapticFlags() {
    }
}
