package app.core;

/** The screen that hosts the image cache's actions. */
public final class ActionHost {
    public final CacheHolder cache;

    public ActionHost(CacheHolder cache) {
        this.cache = cache;
    }
}
