package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** 2: loads the wallpaper collection again (the retry after a server error). */
public final class ActivityCoroutineBlock implements Function2<Object, Object, Object> {
    public final WallpaperCollectionActivity activity;
    public final Object captured;
    public final int kind;

    public ActivityCoroutineBlock(WallpaperCollectionActivity activity, Object captured, int kind) {
        this.activity = activity;
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return WallpaperCollectionActivity.loadWallpapers(activity, (Continuation) continuation);
    }
}
