package app.core;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Hides and shows a window's system bars. Modes are WindowInsetsCompat.Type masks (1: status bar).
 * As a system-UI update (ActionLambda 22) it keeps the bars immersive, unless they were shown
 * (leaveImmersive), in its theme's bar colour, under its window's key.
 */
public final class SystemBarsController implements SystemUiUpdate {
    public final WindowInsetsControllerCompat insetsController;
    public final Object windowKey;
    public final BarColorSource themeState;
    public boolean leaveImmersive;

    public SystemBarsController(WindowInsetsControllerCompat insetsController) {
        this(insetsController, null, null);
    }

    public SystemBarsController(WindowInsetsControllerCompat insetsController, Object windowKey, BarColorSource themeState) {
        this.insetsController = insetsController;
        this.windowKey = windowKey;
        this.themeState = themeState;
        // Hidden bars come back for a moment on a swipe from the edge.
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public void apply(int mode) {
        insetsController.hide(mode);
        leaveImmersive = false;
    }

    public void clearMode(int mode) {
        insetsController.show(mode);
        leaveImmersive = true;
    }

    @Override
    public Object applyTo(SystemUiTransaction transaction) {
        return new ActionLambda(22, this).invoke(transaction);
    }
}
