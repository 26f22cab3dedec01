package app.core;

import android.os.Handler;
import android.os.Looper;

/** The image memory cache: the sized cache and the weak cache behind it. */
public final class CacheHolder {
    public final SizedLruCache cache;
    public final CallbackHolder weakCache;
    // The navigation the cache's screen is opened on.
    public NavigationController route;
    // The main thread's handler, on which the cache's trims run.
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CacheHolder(SizedLruCache cache, CallbackHolder weakCache) {
        this.cache = cache;
        this.weakCache = weakCache;
    }
}
