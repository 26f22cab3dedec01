package app.core;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Continuation for the wallpaper controller's suspending call.
 */
public final class WallpaperSuspendContinuation extends BaseContinuation {

    public final dralalio.launcher.theming.wallpaper.management.WallpaperController controller;
    // locals kept across suspension points
    public File file;
    public Function1 callbackHolder;
    public WallpaperRequest request;
    public int label;
    public Object result;

    public WallpaperSuspendContinuation(dralalio.launcher.theming.wallpaper.management.WallpaperController controller, Continuation completion) { super(completion); this.controller = controller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resuming, so updateWallpaper reuses it
        // instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        // re-enters the suspend function on resume
        Object ret = controller.updateWallpaper(null, null, this);
        // A suspended marker passes through unchanged; any other result is wrapped in BoxedResult.
        return (ret == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? ret : new BoxedResult(ret);
    }
}
