package app.core

import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/** Retries with a doubling back-off, from INITIAL_DELAY up to MAX_DELAY between tries. */
object RetryPolicy {
    val INITIAL_DELAY: Duration = 1.seconds
    val MAX_DELAY: Duration = 30.seconds

    // Five tries in all; the last one's failure is thrown.
    suspend fun <T> retry(block: suspend () -> T): T {
        var currentDelay = INITIAL_DELAY
        repeat(4) {
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                delay(currentDelay)
                currentDelay = minOf(currentDelay * 2, MAX_DELAY)
            }
        }
        return block()
    }
}
