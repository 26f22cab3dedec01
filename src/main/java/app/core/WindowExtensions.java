package app.core;

import androidx.window.core.ExtensionsUtil;

public final class WindowExtensions {
    private WindowExtensions() {}

    // the device's window extensions API level; 0 when it has none
    public static int getVendorApiLevel() {
        return ExtensionsUtil.INSTANCE.getSafeVendorApiLevel();
    }
}
