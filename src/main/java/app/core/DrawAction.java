/*
 * Covers an activity's window with a drawable by adding it to the decor view's overlay. The work
 * runs as a coroutine body that takes a scope and a continuation and finishes at once.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Kind 10, launched in the bridge's scope: draws the drawable over the whole wallpaper screen. */
public final class DrawAction implements Function2 {
    public final WallpaperSearch search;
    public final Drawable drawable;
    public final Bridge bridge;
    public final int kind;

    public DrawAction(WallpaperSearch search, Drawable drawable, Bridge bridge, Continuation completion, int kind) {
        this.search = search;
        this.drawable = drawable;
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Only kind 10 has work, and any other kind throws what Preconditions builds.
        if (kind != 10) {
            throw Preconditions.create(kind);
        }
        View screen = search.activity.getWindow().getDecorView();
        // Bounds come from the decor view's size when this runs, so a 1080 by 2400 view gives 0,0
        // to 1080,2400.
        drawable.setBounds(0, 0, screen.getWidth(), screen.getHeight());
        screen.getOverlay().add(drawable);
        return Unit.INSTANCE;
    }
}
