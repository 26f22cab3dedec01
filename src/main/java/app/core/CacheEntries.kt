package app.core

/** The cache's records dated from start (inclusive) to end (exclusive). */
fun loadEntries(cache: CacheEntry, start: Long, end: Long): List<CacheEntry2> =
    cache.records.filter { it.timestampMillis in start until end }
