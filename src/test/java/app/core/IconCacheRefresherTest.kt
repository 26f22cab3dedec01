/*
 * Checks where IconCacheRefresher.refresh leaves a RecordCache's entries and expiry. A counted
 * record loaded about two hours before local midnight gives an expiry of that midnight. A record
 * with a zero count gives updatedAt plus four hours.
 */
package app.core

import java.util.Calendar
import kotlinx.coroutines.runBlocking
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IconCacheRefresherTest {
    private val hour = 3_600_000L

    @Test
    fun countedEntriesLoadedLateInTheDayExpireAtMidnight() = runBlocking {
        val now = System.currentTimeMillis()
        // a zone where it is now about 22:00, two hours before midnight
        var offset = (22 * hour - now % (24 * hour) + 24 * hour) % (24 * hour)
        // Folding the offset into the ±12 hour range keeps it a plausible zone offset. For
        // example, a raw 20 hours becomes −4 hours, which still puts local time at 22:00.
        if (offset >= 12 * hour) offset -= 24 * hour
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "late"))
        try {
            val soon = CacheRecord(null, 2, now + hour)
            val cache = RecordCache(listOf(soon, CacheRecord(null, 5, now + 3 * 24 * hour)))

            IconCacheRefresher(cache).refresh()

            // only the two days from the start are loaded
            assertEquals(listOf(soon), cache.entries)
            val start = cache.updatedAt
            val midnight = Calendar.getInstance().apply {
                timeInMillis = start
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                add(Calendar.DATE, 1)
            }.timeInMillis
            // With midnight coming sooner than start plus four hours, an expiry equal to midnight
            // cannot be confused with the four-hour rule the second test checks.
            assertTrue(midnight < start + 4 * hour)
            assertEquals(midnight, cache.expiresAt)
        } finally {
            // The default zone is global JVM state, so it is put back even when an assertion
            // fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun uncountedEntriesExpireAfterFourHours() = runBlocking {
        val cache = RecordCache(listOf(CacheRecord(null, 0, System.currentTimeMillis() + hour)))

        IconCacheRefresher(cache).refresh()

        assertEquals(cache.updatedAt + 4 * hour, cache.expiresAt)
    }
}
