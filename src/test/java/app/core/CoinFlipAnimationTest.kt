/*
 * Runs CoinFlipAnimation under Robolectric on a real FloatingActionButton placed in an activity,
 * and moves the animation's frames along by idling the main looper. Each toss builds the animation
 * with a fixed FabState, palette, haptics backed by the shadow vibrator and shared preferences. It
 * then runs the animation in an async coroutine on the main dispatcher, while the callbacks log
 * events and capture haptics. One test flings the button up and checks that it lands back in
 * place. The other throws it so hard that the run completes with the button faded out, and the
 * button is only restored later.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.os.VibrationEffect.Composition
import android.os.Vibrator
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.R
import dralalio.launcher.theming.ColorPalette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator.PrimitiveEffect

@RunWith(RobolectricTestRunner::class)
class CoinFlipAnimationTest {
    /** Keeps the highest point the button was tossed to and when it was last put back in place. */
    private class TossedButton(context: Context) : FloatingActionButton(context) {
        /**
         * Starts at 0 and keeps the minimum, because an upward toss gives a negative translationY,
         * so a value below -1000 means the button rose more than 1000 px.
         */
        var highest = 0f
        /**
         * Stays -1 until translationY is set to exactly 0, and every later reset overwrites it
         * with the current uptime.
         */
        var putBackAt = -1L

        override fun setTranslationY(translationY: Float) {
            highest = minOf(highest, translationY)
            if (translationY == 0f) putBackAt = SystemClock.uptimeMillis()
            super.setTranslationY(translationY)
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so it can host the content view
     * set in init.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val vibrator = activity.getSystemService(Vibrator::class.java)
    /**
     * The themed wrapper resolves the Material button's styled attributes from
     * R.style.DefaultTheme instead of the bare activity theme.
     */
    private val button = TossedButton(ContextThemeWrapper(activity, R.style.DefaultTheme))
    /**
     * A distinct instance, so assertSame can show that the coin's own icon is back after the
     * landing callback swapped in another drawable.
     */
    private val icon = ColorDrawable(0xFF00FF00.toInt())
    /**
     * The coroutine runs on the main looper, which the tests step by idling it; tearDown cancels
     * anything still pending.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val events = mutableListOf<String>()
    // the vibrator's shadow keeps only the last effect: each callback notes the one played before it
    private val played = mutableListOf<PrimitiveEffect>()

    /**
     * single() fails unless exactly one primitive segment is recorded, so every call also asserts
     * that the last effect was a single primitive.
     */
    private fun lastHaptic() = shadowOf(vibrator).primitiveSegmentsInPrimitiveEffects.single()

    /**
     * Enables the shadow vibrator and declares click, thud and tick as supported. It then lays the
     * button out at 100×100 with a 300 px top margin, sets the green icon and idles the looper, so
     * pending layout work is done before any toss.
     */
    init {
        shadowOf(vibrator).setHasVibrator(true)
        shadowOf(vibrator).setSupportedPrimitives(listOf(Composition.PRIMITIVE_CLICK, Composition.PRIMITIVE_THUD, Composition.PRIMITIVE_TICK))
        val root = FrameLayout(activity)
        root.addView(button, FrameLayout.LayoutParams(100, 100).apply { topMargin = 300 })
        activity.setContentView(root)
        button.setImageDrawable(icon)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() = scope.cancel()

    // Robolectric runs the frames as the main looper idles, moving the clock on frame by frame.
    private fun toss(velocity: Float, animateEntry: Boolean): Deferred<Boolean> {
        // The first lambda is the start callback and the second is the landing one, which the
        // events order "start", "landed" bears out.
        val callbacks = FlipCallbacks(
            { events += "start"; played += lastHaptic() },
            // the home screen changes the icon on landing; the edge-on swap shows the coin's own again
            { events += "landed"; played += lastHaptic(); button.setImageDrawable(ColorDrawable(0)) }
        )
        val flip = CoinFlipAnimation(
            button, FabState(0, 2, null, false), ColorPalette(0xFF3366FF.toInt(), 0), velocity,
            HapticCallbacks(vibrator), FabDecorator(),
            activity.getSharedPreferences("coin", Context.MODE_PRIVATE), animateEntry, callbacks
        )
        // flip.run gets the async scope itself. Its Boolean result is false for the toss that
        // lands and true for the one thrown off screen.
        return scope.async { flip.run(this) }
    }

    @Test
    fun flingTossesTheButtonAndItLandsWithHapticsAndTheIconSwap() {
        val result = toss(-6000f, animateEntry = false)
        shadowOf(Looper.getMainLooper()).idle()

        // getCompleted throws while the coroutine is still running, so this also proves that one
        // idle ran the whole landing flight.
        assertFalse(result.getCompleted())
        assertTrue(button.highest < -1000f)
        assertEquals(listOf("start", "landed"), events)
        assertEquals(0f, button.translationY, 0f)
        assertEquals(0f, button.rotationX, 0f)
        assertSame(icon, button.drawable)
        assertEquals(0xFF3366FF.toInt(), button.backgroundTintList!!.defaultColor)
        // density 1: (6000 / 12000)^0.8
        val scale = Math.pow(0.5, 0.8).toFloat()
        // 0.5^0.8 is about 0.574, so the click and thud share that scale, while the landing tick
        // has a fixed 0.2. The tick is read from the shadow after the run, because no callback
        // follows it.
        assertEquals(
            listOf(
                PrimitiveEffect(Composition.PRIMITIVE_CLICK, scale, 0),
                PrimitiveEffect(Composition.PRIMITIVE_THUD, scale, 0),
                PrimitiveEffect(Composition.PRIMITIVE_TICK, 0.2f, 0)
            ),
            played + lastHaptic()
        )
    }

    @Test
    fun coinThrownOffScreenComesBackFiveSecondsLaterWithTheThrowCappedAtFullStrength() {
        // far above 12000 px/s: the throw's haptic is capped at full strength
        val result = toss(-40000f, animateEntry = true)
        var alphaAtEnd = -1f
        var endedAt = 0L
        // Runs as the coroutine ends, capturing alpha and time at that moment, before the later
        // put-back changes the button again.
        result.invokeOnCompletion { alphaAtEnd = button.alpha; endedAt = SystemClock.uptimeMillis() }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(result.getCompleted())
        assertEquals(0f, alphaAtEnd, 0f)
        // Only "start" appears, so a coin thrown off screen never reaches the landing callback,
        // and played holds the throw's click alone.
        assertEquals(listOf("start"), events)
        assertEquals(
            listOf(PrimitiveEffect(Composition.PRIMITIVE_CLICK, 1f, 0)),
            played
        )
        // The put-back lands at least 5000 ms of looper time after the run ended, and only then
        // are alpha and rotation restored.
        assertTrue(button.putBackAt - endedAt >= 5000)
        assertEquals(1f, button.alpha, 0f)
        assertEquals(0f, button.rotationX, 0f)
    }
}
