/*
 * Holds one count of a CacheKey at one moment; loadEntries keeps a record when its timestampMillis
 * is at or after start and before end.
 */
package app.core;

public final class CacheRecord {
    public final int count;
    public final CacheKey key;
    /**
     * Because the range excludes end, a record stamped exactly at end falls into the next window.
     */
    public final long timestampMillis;

    public CacheRecord(CacheKey key, int count, long timestampMillis) {
        this.key = key;
        this.count = count;
        this.timestampMillis = timestampMillis;
    }
}
