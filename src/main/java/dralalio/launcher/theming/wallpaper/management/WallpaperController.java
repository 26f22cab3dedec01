/*
 * Sets the device wallpaper from a request's image file as a suspending call, keeping its state in
 * a continuation frame whose label tells a first entry (0) from a resume (1). On first entry it
 * saves the request, callback and file in the frame, then streams the file into
 * WallpaperManager.setStream on the IO dispatcher. If that suspends, the suspend marker goes back
 * to the caller, and the resumed call reads the id from frame.result instead. Either way the
 * callback then gets the file and the id is returned, while any Exception on the way comes back as
 * a failure Result rather than being thrown.
 */
package dralalio.launcher.theming.wallpaper.management;

import android.app.WallpaperManager;
import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import app.core.WallpaperRequest;
import app.core.WallpaperSuspendContinuation;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Sets wallpapers from image files. updateWallpaper gives back a Result: the wallpaper's id, or
 * the failure as a value; the callback hears of the file once it is the wallpaper.
 */
public final class WallpaperController {
    public final Context context;

    public WallpaperController(Context context) {
        this.context = context;
    }

    public Object updateWallpaper(WallpaperRequest request, Function1 callback, Continuation cont) {
        WallpaperSuspendContinuation frame;
        // The high bit of label marks a frame handed back in to resume this call; clearing it
        // leaves the state number. Any other continuation gets a fresh frame that wraps it.
        if (cont instanceof WallpaperSuspendContinuation && (((WallpaperSuspendContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (WallpaperSuspendContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new WallpaperSuspendContinuation(this, cont);
        }
        try {
            Object id;
            if (frame.label == 0) {
                frame.request = request;
                frame.callbackHolder = callback;
                frame.file = request.file;
                // Set before withContext so that a resume takes the else branch and does not start
                // the work again.
                frame.label = 1;
                WallpaperManager manager = WallpaperManager.getInstance(context);
                // decoding and storing the image is disk work
                id = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                    try (InputStream in = new FileInputStream(request.file)) {
                        // No crop hint, backup allowed; request.which picks the system or lock
                        // wallpaper, and the call's return value is the new wallpaper's id.
                        return manager.setStream(in, null, true, request.which);
                    } catch (IOException e) {
                        // The lambda can't throw a checked exception, so a read failure is
                        // wrapped; it ends in the catch below as a failure value.
                        throw new UncheckedIOException(e);
                    }
                }, frame);
                if (id == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return id;
                }
            } else {
                // A failed resumed result is rethrown here so that it too becomes a failure value.
                ResultKt.throwOnFailure(frame.result);
                id = frame.result;
            }
            // Runs only once the wallpaper is set, but still inside the try, so a throwing
            // callback turns the result into a failure.
            frame.callbackHolder.invoke(frame.file);
            return id;
        } catch (Exception failure) {
            return ResultKt.createFailure(failure);
        }
    }
}
