/*
 * Carries the suspended state of WallpaperCollectionActivity.loadWallpapers between resumptions.
 * Its fields hold the step label, the incoming result and saved locals such as the view, the
 * wallpaper list, the connection error and a pending deferred, and each resumption reenters
 * loadWallpapers with this object.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.util.exception.ServerConnectionException;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

public final class WallpaperCollectionContinuation extends BaseContinuation {
    public final WallpaperCollectionActivity activity;
    public Object result;
    public int label;
    public RecyclerView view;
    public List wallpapers;
    public Object lastValue;
    public Object savedValue;
    public ServerConnectionException connectionError;
    public Deferred pendingResult;

    public WallpaperCollectionContinuation(WallpaperCollectionActivity activity, Continuation baseContinuation) {
        super(baseContinuation);

        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The value is stored before reentry so loadWallpapers can read what the awaited step
        // produced.
        this.result = result;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;

        return WallpaperCollectionActivity.loadWallpapers(activity, this);
    }
}
