package app.core

import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconCacheRefresher(
    private val cacheEntry: RecordCache
) {
    suspend fun refresh() {
        val cal = Calendar.getInstance()
        val start = cal.timeInMillis
        cal.add(Calendar.DATE, 2) // load range ends two days from now
        val end = cal.timeInMillis

        val entries = withContext(Dispatchers.IO) {
            loadEntries(cacheEntry, start, end)
        }
        cacheEntry.entries = entries
        cacheEntry.expiresAt = start + 14_400_000L // 4 hours

        // If any entry has a non-zero count, expire no later than the normalized start plus one day
        val currentEntries = cacheEntry.entries
        if (!currentEntries.isNullOrEmpty() && currentEntries.any { it.count != 0 }) {
            // cal was moved two days ahead above, so reset it to start before normalizing.
            cal.timeInMillis = start
            Calendars.normalize(cal)
            cal.add(Calendar.DATE, 1)
            val midnight = cal.timeInMillis
            // Keeps whichever expiry is earlier: the four-hour one or the day boundary.
            cacheEntry.expiresAt = midnight.coerceAtMost(cacheEntry.expiresAt)
        }

        // The update is stamped with start, not the time loading finished.
        cacheEntry.markUpdated(start)
    }
}
