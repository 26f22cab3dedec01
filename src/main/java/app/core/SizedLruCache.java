package app.core;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The image memory cache with its size limit in bytes: a bitmap counts its allocated bytes. */
public final class SizedLruCache extends LruCache<Object, Object> {
    public final long maxSize;
    public final CallbackHolder weakCache;

    public SizedLruCache(long maxSize, CallbackHolder weakCache) {
        // LruCache takes a positive int limit.
        super((int) Math.max(1, Math.min(maxSize, Integer.MAX_VALUE)));
        this.maxSize = maxSize;
        this.weakCache = weakCache;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return value instanceof Bitmap ? ((Bitmap) value).getAllocationByteCount() : 1;
    }
}
