package app.core

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The iterator takes a handed-over and a buffered element, then ends with the close cause. */
class ChannelSenderTest {
    @Test
    fun iteratorTakesEachElementThenTheCloseCause() = runBlocking<Unit> {
        val channel = ChannelImpl()
        val iterator = ChannelSender(channel)
        val received = mutableListOf<Any?>()
        val reader = async(start = CoroutineStart.UNDISPATCHED) {
            runCatching {
                while (iterator.hasNext() as Boolean) {
                    received += iterator.state
                    iterator.state = ChannelSymbols.NO_RECEIVE_RESULT
                }
            }.exceptionOrNull()
        }
        channel.send("a") // the reader waits in this cell: handed over
        channel.send("b") // nobody waits in this one: buffered
        yield()
        channel.close(IllegalStateException("feed stopped"))
        val error = reader.await()
        assertEquals(listOf("a", "b"), received)
        assertTrue(error is IllegalStateException)
        assertEquals("feed stopped", error!!.message)
        assertThrows(ClosedSendChannelException::class.java) { channel.send("late") }
    }
}
