package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** View animations whose length is counted in 100 ms steps. */
object DelayMath {
    /** The system's animator duration scale: 0 when animations are off. */
    val durationScale: Float
        get() = ValueAnimator.getDurationScale()

    /** Fades the view in from [fromAlpha] while it slides from [fromTranslationY] to rest. */
    fun animateAlpha(fromAlpha: Float, fromTranslationY: Float, steps: Int, view: View, withLayer: Boolean): ViewPropertyAnimator {
        view.alpha = fromAlpha
        view.translationY = fromTranslationY
        val animator = view.animate().alpha(1f).translationY(0f).setDuration(steps * 100L)
        return if (withLayer) animator.withLayer() else animator
    }

    /** Animates the view to [alpha] and [translationY]; [translationY2] counts the 100 ms steps. */
    fun animateTranslation(view: View, alpha: Float, translationY: Float, translationY2: Int): ViewPropertyAnimator =
        view.animate().alpha(alpha).translationY(translationY).setDuration(translationY2 * 100L)
}

/** Starts the animation and returns when it ends or is cancelled; cancelling the caller cancels it. */
suspend fun ViewPropertyAnimator.awaitEnd() {
    suspendCancellableCoroutine<Unit> { continuation ->
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setListener(null)
                if (continuation.isActive) continuation.resume(Unit)
            }
        })
        continuation.invokeOnCancellation { cancel() }
        start()
    }
}

fun <T : Any> Flow<T?>.filterNotNullAndDistinctUntilChanged(): Flow<T> = filterNotNull().distinctUntilChanged()
