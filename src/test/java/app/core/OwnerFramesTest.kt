/*
 * Drives several suspending helpers inside runBlocking and checks what each one hands back once
 * the value it waits for arrives. Coroutines started with CoroutineStart.UNDISPATCHED run up to
 * their first suspension at once. That lets a test complete a deferred or offer a value afterwards
 * and then await the result. A TemporaryFolder rule gives one case a real file to read.
 */
package app.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Each owner suspends, its frame is resumed with a value, and the owner re-enters with it. */
class OwnerFramesTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun taskCountsTheSourceAcrossYields() = runBlocking {
        // Counting three source items across its suspension points gives 3.
        assertEquals(3, SuspendingTask().execute(SourceValue(listOf("a", "b", "c"))))
    }

    @Test
    fun ownerBoxesTheAwaitedValueForItsCaller() = runBlocking {
        val deferred = CompletableDeferred<Any?>()
        // Because it starts undispatched, the owner is already suspended on the deferred when the
        // next line completes it.
        val outcome = async(start = CoroutineStart.UNDISPATCHED) { Owner().invoke(deferred) }
        deferred.complete(5)
        assertEquals(5, (outcome.await() as BoxedResult).boxedValue)
    }

    @Test
    fun paramsLandAfterTheQueuedCoroutines() = runBlocking {
        val target = ParamsTarget()
        // The launched coroutine is only queued on runBlocking's event loop. The handler's value
        // must still be the one left in the map, overwriting "queued".
        launch { target.params["mode"] = "queued" }
        assertSame(target, ParamsHandler(mapOf<String, Any>("mode" to "handler")).handle(target))
        assertEquals("handler", target.params["mode"])
    }

    @Test
    fun holderKeepsWhatItRead() = runBlocking {
        val file = folder.newFile().apply { writeText("stored") }
        val target = Value()
        assertEquals("stored", Holder(ValueSource(file), target).fetch())
        assertEquals("stored", target.current)
    }

    @Test
    fun waitMovesToTheFallbackAndEndsWithThePendingValue() = runBlocking {
        val fallback = ResumeHost(null)
        val host = ResumeHost(fallback)
        val handed = async(start = CoroutineStart.UNDISPATCHED) { host.resumeWith("pending") }
        // Offering null to the host passes the wait on to the fallback, and the value the fallback
        // is offered becomes the result.
        assertTrue(host.offer(null))
        assertTrue(fallback.offer("from fallback"))
        assertEquals("from fallback", handed.await())
        val none = async(start = CoroutineStart.UNDISPATCHED) { host.resumeWith("pending") }
        // When both hosts are offered null, the call ends with the value it was given, "pending".
        host.offer(null)
        fallback.offer(null)
        assertEquals("pending", none.await())
    }

    @Test
    fun awaitFailureIsRethrownWithTheText() = runBlocking {
        val deferred = CompletableDeferred<Any?>()
        val awaited = async(start = CoroutineStart.UNDISPATCHED) {
            runCatching { SuspendFunctionOwner(deferred).rethrowAwait("loading themes") }
        }
        deferred.completeExceptionally(IllegalArgumentException("gone"))
        val failure = awaited.await().exceptionOrNull()!!
        // The failure carries the caller's text as its message and the deferred's exception as its
        // cause.
        assertEquals("loading themes", failure.message)
        assertEquals("gone", failure.cause!!.message)
    }
}
