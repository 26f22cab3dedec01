package app.core;

import kotlinx.coroutines.CoroutineScope;

/** What ActionCallback acts on: an image memory cache and the scope its coroutines run in. */
public final class ActionHost {
    public final CacheHolder cache;
    public final CoroutineScope scope;

    public ActionHost(CacheHolder cache, CoroutineScope scope) {
        this.cache = cache;
        this.scope = scope;
    }
}
