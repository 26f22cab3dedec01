/*
 * Wraps the window's insets controller in a SystemBarsController with no window key or theme
 * colour source.
 */
package app.core;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** The system bars of one activity window. */
public final class SystemBarsHelper {
    public final SystemBarsController controller;

    public SystemBarsHelper(Window window, View decorView) {
        this.controller = new SystemBarsController(WindowCompat.getInsetsController(window, decorView));
    }
}
