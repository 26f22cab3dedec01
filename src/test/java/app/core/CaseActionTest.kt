/*
 * Runs several cases of CaseAction, each selected by an index and given a receiver object, through
 * a helper that calls it as a suspend function. Each test checks the side effects of its case on
 * the receiver. These are the Koin-held shared state, a favourites store with analytics events,
 * startup preferences and trackers, and a refresh callback or a package icon.
 */
package app.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Locale

/** Each case runs as a suspend lambda of the receiver it is made with, as Kotlin calls it. */
@RunWith(RobolectricTestRunner::class)
class CaseActionTest {
    /**
     * Some tests change the default locale, so it is saved here and restored after each test.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Suppress("UNCHECKED_CAST")
    private fun run(receiver: Any, index: Int): Any? = runBlocking { (CaseAction(receiver, null, index) as suspend () -> Any?)() }

    /**
     * Reads back the messages logged under the Analytics tag, in the order they were logged.
     */
    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun resetSignalsTheSharedState() {
        assertSame(Unit, run(StateResetRequest(), 0))
        // The reset case publishes StateSignal.INSTANCE to the shared state holder that Koin
        // provides.
        assertSame(StateSignal.INSTANCE, KoinJavaComponent.get<SharedStateHolder>(SharedStateHolder::class.java).state.value)
    }

    @Test
    fun addedFavouriteLogsTheCountUnlessSilent() {
        val groups = GroupMap()
        // The favourites group holds three items, which is why the logged events carry value=3.
        groups.favorites = ColorGroup(groups, 1, 0, null, ItemType(1), 0).apply { items = listOf("a", "b", "c") }
        val store = FavoritesStore(FavoritesUpdate("state"))
        val before = store.current
        val flags = SessionFlags()
        Locale.setDefault(Locale.ENGLISH)
        run(FavoritesRequest(store, groups, flags), 4)
        assertNotSame(before, store.current)
        assertEquals("state", store.current.value)
        // Under an English locale the case logs a second, English-specific event, so one run gives
        // two events.
        assertEquals(listOf("added_to_favorites Bundle[{value=3}]", "added_to_favorites_english Bundle[{value=3}]"), events())

        Locale.setDefault(Locale.GERMAN)
        run(FavoritesRequest(store, groups, flags), 4)
        // Under German only the plain event is added, bringing the total to 3. With silent set,
        // nothing more is logged.
        assertEquals(3, events().size)
        flags.silent = true
        run(FavoritesRequest(store, groups, flags), 4)
        assertEquals(3, events().size)
    }

    @Test
    fun startupWritesTheChangelogVersionUnlessSilentAndKeepsTheFirstStartTime() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("startup", Context.MODE_PRIVATE)
        // The first run is silent and busy. It skips the changelog write but still clears busy and
        // loads the credits.
        val flags = SessionFlags().apply { silent = true; busy = true }
        val tracker = StartupTrackerImpl()
        val store = CreditsStore()
        run(StartupContext(flags, prefs, tracker, store), 5)
        assertFalse(prefs.contains("dralalio.launcher.key.CHANGELOG_VERSION_CODE"))
        assertFalse(flags.busy)
        assertTrue(store.loaded)
        val first = tracker.startedAt
        // The start time is taken from elapsedRealtime on the first run.
        assertEquals(SystemClock.elapsedRealtime(), first)

        // The clock moves on five seconds, yet the second run leaves the start time unchanged. It
        // is recorded only once.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        flags.silent = false
        run(StartupContext(flags, prefs, tracker, store), 5)
        // Once silence is off, the case writes the changelog version code and a boot state of 1.
        assertEquals(1618, prefs.getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 0))
        assertEquals(1, prefs.getInt("dralalio.launcher.key.BOOT_STATE", 0))
        assertEquals(first, tracker.startedAt)
    }

    @Test
    fun refreshAndPackageIconRunOnTheirReceivers() {
        var refreshed = 0
        // Case 6 calls the refresh callback exactly once.
        run(RefreshRequest { refreshed++ }, 6)
        assertEquals(1, refreshed)
        val context = RuntimeEnvironment.getApplication()
        val info: ApplicationInfo = context.applicationInfo
        // Case 9 returns a non-null icon for the app's own ApplicationInfo.
        assertNotNull(run(PackageIconRequest(info, context.packageManager), 9))
    }
}
