package app.core;

/** The navigation entry that opens where the image cache is managed, the settings (kind 1). */
public final class CacheAction extends NavigationEntry {
    public final CacheHolder cache;
    public final int kind;

    public CacheAction(CacheHolder cache, int kind) {
        super(Destination.SETTINGS);
        this.cache = cache;
        this.kind = kind;
    }
}
