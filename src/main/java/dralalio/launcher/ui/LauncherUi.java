package dralalio.launcher.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlinx.coroutines.Job;

/** The home screen's system-bar state: which bars show, and the views that move with them. */
public final class LauncherUi {
    public final ComponentActivity activity;
    // 1 is the full-screen mode, where the bars stay hidden.
    public int mode;
    public boolean statusBarsVisible = true;
    public boolean navigationBarsVisible = true;
    public boolean skipBarAnimation;
    // The orientation the home screen asked for, applied again when the bars hide.
    public int requestedOrientation = -1;
    public Job barsJob;
    public View rootView;
    public View navHost;

    public LauncherUi(ComponentActivity activity) {
        this.activity = activity;
    }

    public void applyOrientation() {
        activity.setRequestedOrientation(requestedOrientation);
    }
}
