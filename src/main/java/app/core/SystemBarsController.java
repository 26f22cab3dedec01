package app.core;

import androidx.core.view.WindowInsetsControllerCompat;

/** Hides and shows a window's system bars. Modes are WindowInsetsCompat.Type masks (1: status bar). */
public final class SystemBarsController {
    public final WindowInsetsControllerCompat insetsController;

    public SystemBarsController(WindowInsetsControllerCompat insetsController) {
        this.insetsController = insetsController;
        // Hidden bars come back for a moment on a swipe from the edge.
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public void apply(int mode) {
        insetsController.hide(mode);
    }

    public void clearMode(int mode) {
        insetsController.show(mode);
    }
}
