package app.core;

import android.os.Handler;

/** Starts a review flow; the dialog's answer comes back on handler's thread. */
public final class ReviewFlowLauncher {
    public final Handler handler;

    public ReviewFlowLauncher(Handler handler) {
        this.handler = handler;
    }
}
