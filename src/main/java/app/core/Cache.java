package app.core;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

/** Icon drawables by index; a miss is filled by the loader. */
public final class Cache {
    private final LruCache<Integer, Drawable> drawables;

    public Cache(int maxSize) {
        this.drawables = new LruCache<>(maxSize);
    }

    public Drawable fetch(int index, Loader loader) {
        Drawable drawable = drawables.get(index);
        if (drawable == null) {
            drawable = loader.invoke();
            drawables.put(index, drawable);
        }
        return drawable;
    }
}
