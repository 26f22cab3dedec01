package app.core;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/** A cache of dated, counted records: the ones loaded for the current range, when they expire and when they were loaded. */
public final class RecordCache {
    // everything the cache can load from; loadEntries picks a time range of it
    public final List<CacheRecord> records;
    public List<CacheRecord> entries;
    public long expiresAt;
    public long updatedAt;

    // Where the cache is refreshed from a dialog's button.
    public final CoroutineScope scope;

    public RecordCache(List<CacheRecord> records) {
        this(records, null);
    }

    public RecordCache(List<CacheRecord> records, CoroutineScope scope) {
        this.records = records;
        this.scope = scope;
    }

    public void markUpdated(long time) {
        updatedAt = time;
    }
}
