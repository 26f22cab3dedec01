package app.core;

import java.io.File;

/**
 * Continuation for the wallpaper controller's suspending call.
 */
public final class WallpaperSuspendContinuation extends ContinuationImpl {

    public final dralalio.launcher.theming.wallpaper.management.WallpaperController manager;
    // locals kept across suspension points
    public File file;
    public WallpaperCallback callbackHolder;
    public WallpaperRequest request;
    public int label;
    public Object result;

    public WallpaperSuspendContinuation(dralalio.launcher.theming.wallpaper.management.WallpaperController m, ContinuationImpl d) { super(d); this.manager = m; }

    @Override public final Object invokeSuspend(Object r) {
        this.result = r;
        // Setting the sign bit marks this continuation as resuming, so updateWallpaper reuses it
        // instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        // re-enters the suspend function on resume
        Object ret = manager.updateWallpaper(null, null, this);
        // A suspended marker passes through unchanged; any other result is wrapped in Result2.
        return (ret == CoroutineState.COROUTINE_SUSPENDED) ? ret : new Result2(ret);
    }
}
