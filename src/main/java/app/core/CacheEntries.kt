package app.core

/** The cache's records dated from start (inclusive) to end (exclusive). */
fun loadEntries(cache: RecordCache, start: Long, end: Long): List<CacheRecord> =
    cache.records.filter { it.timestampMillis in start until end }
