package app.core;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

/** Gives the drawable loaded for an index, for the cache to keep. */
public final class Loader implements Function0<Drawable> {
    public final int index;
    public final int kind;
    public final Drawable drawable;
    public final Object owner;

    public Loader(int index, int kind, Drawable drawable, Object owner) {
        this.index = index;
        this.kind = kind;
        this.drawable = drawable;
        this.owner = owner;
    }

    @Override
    public Drawable invoke() {
        return drawable;
    }
}
