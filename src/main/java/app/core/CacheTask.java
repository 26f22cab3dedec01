package app.core;

/** Frees memory from the image memory cache: level 1 trims it to half its limit, 2 empties it. */
public final class CacheTask implements Runnable {
    public final CacheHolder cache;
    public final int level;

    public CacheTask(CacheHolder cache, int level) {
        this.cache = cache;
        this.level = level;
    }

    @Override
    public void run() {
        if (level == 1) {
            cache.cache.trimToSize(cache.cache.maxSize() / 2);
        } else {
            cache.cache.evictAll();
        }
    }
}
