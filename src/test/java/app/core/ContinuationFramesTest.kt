/*
 * Drives several suspending types from runBlocking. A SuspendOwner holds a coroutine waiting until
 * offer hands it a value. A ResultFetcher runs its task on the dispatcher of the CallContext it is
 * given. A resolver, a dispatcher and a calendar range each return a result after suspending.
 */
package app.core

import android.graphics.drawable.ColorDrawable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Random

/** Each frame, resumed by the coroutine runtime, hands its value to its owner, which re-enters with it. */
@RunWith(RobolectricTestRunner::class)
class ContinuationFramesTest {
    @Test
    fun ownerGetsTheValueHandedOverThroughEitherFrame() = runBlocking {
        val owner = SuspendOwner()
        assertFalse(owner.offer("nobody waits"))
        // UNDISPATCHED runs the block at once up to its first suspension, so the coroutine is
        // already waiting when offer is called; with no waiter, offer returns false.
        val first = async(start = CoroutineStart.UNDISPATCHED) {
            owner.resume()
        }
        assertTrue(owner.offer("first"))
        assertEquals("first", first.await())
        val second = async(start = CoroutineStart.UNDISPATCHED) {
            // The two-argument resume is the second way in, and it must pass an Int through
            // unchanged, just as the first passed a String.
            owner.resume(null, null)
        }
        assertTrue(owner.offer(42))
        assertEquals(42, second.await())
    }

    @Test
    fun fetcherRunsItsTaskInTheCallContext() = runBlocking {
        val fetcher = ResultFetcher { Thread.currentThread().name }
        val thread = fetcher.fetch(CallContext(Dispatchers.IO))
        // Dispatchers.IO threads are named after the default dispatcher pool, so the name proves
        // the task left the runBlocking thread.
        assertTrue(thread as String, thread.contains("DefaultDispatcher"))
    }

    @Test
    fun resolverAndDispatcherAndCalendarResumeAfterSuspending() = runBlocking {
        val target = Any()
        assertSame(target, ReferenceResolver().resolve(target, true))
        val drawable = ColorDrawable()
        assertSame(drawable, SuspendDispatcher().dispatchSuspend(5, Random(1), 0, drawable))
        // resume(0) and resume(1) give the millisecond ranges of today and tomorrow, which must
        // meet with no gap.
        val today = CalendarDayRange().resume(0) as LongRange
        val tomorrow = CalendarDayRange().resume(1) as LongRange
        assertTrue(System.currentTimeMillis() in today)
        assertEquals(today.last + 1, tomorrow.first)
    }
}
