/*
 * Draws count rings one after another in the parent's overlay, stroked in the view's background
 * tint or white. Each ring's animator runs once, and the task suspends until it ends before the
 * next ring starts. On every frame a ring is recentred on the view's current position, translation
 * included.
 */
package app.core

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Rings that spread from the view's edge out to [maxSize] across, fading as they grow. */
class RippleTask(
    private val view: View,
    private val maxSize: Float,
    private val duration: Long,
    private val count: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val parent = view.parent as ViewGroup
        val color = view.backgroundTintList?.defaultColor ?: Color.WHITE
        repeat(count) {
            val ring = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The stroke is 2 dp, converted to whole pixels.
                setStroke((2 * view.resources.displayMetrics.density).toInt(), color)
            }
            parent.overlay.add(ring)
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = this@RippleTask.duration
                addUpdateListener { step ->
                    val fraction = step.animatedFraction
                    // The radius grows linearly from half the view's width to half of maxSize:
                    // width 100, maxSize 300 and fraction 0.5 give (100 + 100) / 2 = 100.
                    val radius = (view.width + (maxSize - view.width) * fraction) / 2f
                    val centerX = view.left + view.translationX + view.width / 2f
                    val centerY = view.top + view.translationY + view.height / 2f
                    ring.setBounds((centerX - radius).toInt(), (centerY - radius).toInt(), (centerX + radius).toInt(), (centerY + radius).toInt())
                    // Fades from 255 at the start to 0 at the end.
                    ring.alpha = ((1f - fraction) * 255).toInt()
                }
                start()
            }
            try {
                AnimUtils.awaitEnd(animator)
            } finally {
                parent.overlay.remove(ring)
            }
        }
    }
}
