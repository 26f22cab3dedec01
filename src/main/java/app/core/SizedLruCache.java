package app.core;

/** The image memory cache with its size limit in bytes. */
public final class SizedLruCache {
    public final long maxSize;
    public final CallbackHolder weakCache;

    public SizedLruCache(long maxSize, CallbackHolder weakCache) {
        this.maxSize = maxSize;
        this.weakCache = weakCache;
    }
}
