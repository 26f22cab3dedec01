package dralalio.launcher.ui;

import androidx.core.view.ViewCompat;

/** Posted after the system bars show or hide: the home nav host takes the new insets. */
public final class NavHostInsetsUpdate implements Runnable {
    public final LauncherUi ui;

    public NavHostInsetsUpdate(LauncherUi ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ViewCompat.requestApplyInsets(ui.navHost);
    }
}
