package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Tells the home screen, on the main thread, that the coin toss started (kind 0) or landed (1). */
class FlipCallbackTask(
    private val callbacks: FlipCallbacks,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) callbacks.onTossStart.invoke() else callbacks.onLanded.invoke()
    }
}
