/*
 * Tests that LimitedDispatcher caps how many tasks run at once on a wider pool, and how it answers
 * a request for a different limit. Eight blocking tasks run on a four-thread pool behind a cap of
 * two, and the test records the highest number that ran together.
 */
package app.core

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class LimitedDispatcherTest {
    @Test
    fun runsAtMostItsParallelismAtOnce() {
        val pool = Executors.newFixedThreadPool(4)
        val limited = LimitedDispatcher(pool.asCoroutineDispatcher(), 2)
        val running = AtomicInteger()
        val peak = AtomicInteger()
        runBlocking {
            repeat(8) {
                launch(limited) {
                    // Each task raises the running count and folds it into peak with max; the
                    // sleep holds the thread, so tasks would overlap beyond the cap if the cap
                    // allowed it.
                    peak.accumulateAndGet(running.incrementAndGet(), Math::max)
                    Thread.sleep(20)
                    running.decrementAndGet()
                }
            }
        }
        pool.shutdown()
        // Four pool threads could run four tasks at once, so a peak of exactly 2 shows the cap
        // held.
        assertEquals(2, peak.get())
        // A wider cap can't widen it; a cap of 0 is refused.
        assertSame(limited, limited.limitedParallelism(3))
        assertThrows(IllegalArgumentException::class.java) { limited.limitedParallelism(0) }
    }
}
