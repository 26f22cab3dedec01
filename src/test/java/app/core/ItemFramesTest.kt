/*
 * Each of ItemHandOver, ItemSchema and FieldParser suspends in its call until offer hands it a
 * value, which await then returns. offer returns false when nothing is waiting and true when a
 * call is suspended.
 */
package app.core

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** ResultSlot, LazyFieldHolder and LazyFieldWrapper, resumed, hand their value to their owner. */
class ItemFramesTest {
    @Test
    fun ownersGetTheValueHandedOverThroughTheirFrames() = runBlocking {
        val handler = ItemHandOver()
        assertFalse(handler.offer("nobody waits"))
        // UNDISPATCHED runs the block on this thread until it first suspends, so the call is
        // already waiting when offer runs. With a default start on runBlocking's single thread,
        // offer would run first.
        val handled = async(start = CoroutineStart.UNDISPATCHED) { handler.handle(Adapter(), null) }
        assertTrue(handler.offer("slot"))
        assertEquals("slot", handled.await())
        val schema = ItemSchema()
        val computed = async(start = CoroutineStart.UNDISPATCHED) { schema.compute(null) }
        assertTrue(schema.offer(7))
        assertEquals(7, computed.await())
        val parser = FieldParser()
        val parsed = async(start = CoroutineStart.UNDISPATCHED) { parser.parse(false) }
        assertTrue(parser.offer("field"))
        assertEquals("field", parsed.await())
    }
}
