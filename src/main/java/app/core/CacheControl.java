/*
 * Holds parsed cache directives as immutable values. Each boolean marks whether that directive was
 * present, and each of the three second counts carries its directive's argument.
 */
package app.core;

/** The directives of a response's Cache-Control and Pragma headers; -1 where a number is absent. */
public final class CacheControl {
    public final boolean noCache;
    public final boolean noStore;
    public final int maxAgeSeconds;
    public final boolean mustRevalidate;
    /**
     * How many seconds past expiry a cached response may still be accepted.
     */
    public final int maxStaleSeconds;
    public final int minFreshSeconds;

    public CacheControl(boolean noCache, boolean noStore, int maxAgeSeconds, boolean mustRevalidate, int maxStaleSeconds, int minFreshSeconds) {
        this.noCache = noCache;
        this.noStore = noStore;
        this.maxAgeSeconds = maxAgeSeconds;
        this.mustRevalidate = mustRevalidate;
        this.maxStaleSeconds = maxStaleSeconds;
        this.minFreshSeconds = minFreshSeconds;
    }
}
