/*
 * Small animation helpers: clamping a value, setting an animator's duration, and suspending until
 * a started animator ends.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object AnimUtils {
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    fun applyDuration(animator: Animator, duration: Long) {
        animator.duration = duration
    }

    /** Returns when the started animator ends or is cancelled; cancelling the caller cancels it. */
    suspend fun awaitEnd(animator: Animator) {
        // An animator that was never started would never report its end, so waiting on it would
        // hang.
        if (!animator.isStarted) return
        suspendCancellableCoroutine<Unit> { continuation ->
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removing the listener stops a reused animator from resuming this
                    // continuation on a later run.
                    animation.removeListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
            // Cancelling the animator fires onAnimationEnd, but the isActive check prevents a
            // second resume.
            continuation.invokeOnCancellation { animator.cancel() }
        }
    }
}
