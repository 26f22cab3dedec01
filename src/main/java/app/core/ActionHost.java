package app.core;

import kotlinx.coroutines.CoroutineScope;

/** What ActionCallback acts on: an image memory cache and the scope its coroutines run in. */
public final class ActionHost {
    public final CacheHolder cache;
    public final CoroutineScope context;

    public ActionHost(CacheHolder cache, CoroutineScope context) {
        this.cache = cache;
        this.context = context;
    }
}
