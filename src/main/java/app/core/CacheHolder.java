package app.core;

/** The image memory cache: the sized cache and the weak cache behind it. */
public final class CacheHolder {
    public final SizedLruCache cache;
    public final CallbackHolder weakCache;
    // The navigation the cache's screen is opened on.
    public NavigationController route;

    public CacheHolder(SizedLruCache cache, CallbackHolder weakCache) {
        this.cache = cache;
        this.weakCache = weakCache;
    }
}
