package app.core

import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import dralalio.launcher.R
import dralalio.launcher.theming.ColorPalette
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs

/**
 * Plays a coin-toss animation on a floating action button, then either schedules a delayed
 * re-entry or plays a landing sequence with a ripple, haptics, a settle and an edge-on turn that
 * swaps the icon.
 */
class CoinFlipAnimation(
    private val button: FloatingActionButton,
    private val fabState: FabState,
    private val palette: ColorPalette,
    private val velocity: Float,
    private val haptics: HapticCallbacks,
    private val decorator: FabDecorator,
    private val preferences: SharedPreferences,
    private val animateEntry: Boolean,
    private val callbacks: FlipCallbacks
) {

    /**
     * Suspends until the toss ends. Returns true early if flipFlag was set during the toss;
     * otherwise returns false once both halves of the edge-on turn have finished.
     */
    suspend fun run(scope: CoroutineScope): Boolean {
        val currentButton = button

        val screenHeight = currentButton.resources.displayMetrics.heightPixels

        // Gravity of the toss, scaled to the screen height
        val gravity = screenHeight * 9.8f / 0.5f
        // The icon is captured before anything changes so the swap listener below receives the
        // icon the button showed at the start.
        val drawable = currentButton.drawable
        val context = currentButton.context
        val colors = FabColors.resolve(fabState, palette, context)
        val density = currentButton.context.resources.displayMetrics.density

        // Direction is dropped via abs. With velocity 6000 and density 2: (6000 / 2 /
        // 12000)^0.8 = 0.25^0.8 ≈ 0.33.
        val normalizedSpeed = Math.pow(
            abs(velocity / density / 12_000f).toDouble(),
            0.800000011920929
        ).toFloat()

        // Fast flings saturate: with velocity 40000 and density 2, 20000 / 12000 ≈ 1.67, and
        // 1.67^0.8 ≈ 1.5, which clamps to 1.0.
        val initialScale = AnimUtils.clamp(normalizedSpeed, 0.0f, 1.0f)

        // The same initialScale drives the landing haptic below, so the launch and landing
        // intensities match.
        haptics.feedback(
            2,
            IntensityPattern(0, initialScale)
        ).performHaptic(currentButton)

        // Callbacks get 0 on the main thread at launch and 1 after landing; 1 is never sent when
        // run returns early.
        scope.launch(Dispatchers.Main, block = FlipCallbackTask(callbacks, null, 0))
        // The colour job is cancelled as soon as the toss ends, even if it has not finished.
        val job = scope.launch(
            block = ApplyFabColorTask(preferences, colors.color, decorator, currentButton, null)
        )

        val flipFlag = FlipFlag()
        // Keeps PhysicsSettings.friction within 0.5 to 10 before it reaches the physics.
        val friction = AnimUtils.clamp(PhysicsSettings.friction, 0.5f, 10.0f)
        val animation = CoinTossAnimation(velocity, gravity, friction)

        // This listener receives flipFlag, which is read only after the toss ends to choose
        // between the two exits.
        val updateListener = FlipUpdateListener(flipFlag, currentButton, animateEntry)
        val updateListeners = animation.updateListeners
        if (!updateListeners.contains(updateListener)) {
            updateListeners.add(updateListener)
        }

        // Start the toss on this thread's frame handler
        if (!animation.running) {
            animation.running = true
            val handlers = FrameAnimationHandler.instances
            // A handler is created and stored only when instances has none yet, so later tosses
            // reuse it.
            var handler = handlers.get()
            if (handler == null) {
                handler = FrameAnimationHandler()
                handlers.set(handler)
            }
            // The frame callback is posted before the animation joins the active list.
            handler.choreographer.value.postFrameCallback(handler.frameCallback)
            val animations = handler.activeAnimations.items
            if (!animations.contains(animation)) {
                animations.add(animation)
            }
        }

        // Wait until the toss has ended
        suspendCoroutine<Unit> { continuation ->
            val endListener = ResumeOnEndListener(continuation)
            // ResumeOnEndListener resumes this continuation. suspendCoroutine is not cancellable,
            // so cancelling scope does not end this wait.
            val endListeners = animation.endListeners
            if (!endListeners.contains(endListener)) {
                endListeners.add(endListener)
            }
        }

        job.cancel()

        val flipEnabled = flipFlag.value
        if (flipEnabled) {
            // Throws IllegalArgumentException if the flag was set while animateEntry is false.
            require(animateEntry)
            button.rotationX = 90f
            button.alpha = 0f
            // The re-entry starts 5000 ms later and runs 300 ms. run returns without waiting for
            // it.
            button.animate().rotationX(0f).alpha(1f)
                .setStartDelay(5000L)
                .setInterpolator(Interpolators.show)
                .setDuration(300L)
                .withStartAction(ViewAction(8, button))
            return true
        }

        // Ripple around the button when the coin lands
        if (FeatureFlags.coinFlipRipple) {
            val maxDimension = ResultUtil.getDimension2(
                button.context,
                R.dimen.coin_flip_ripple_max_size
            )

            val duration = FlipDurations.ripple
            scope.launch(
                Dispatchers.Main,
                block = RippleTask(button, maxDimension, duration, 1, null)
            )
        }

        scope.launch(Dispatchers.Main, block = FlipCallbackTask(callbacks, null, 1))
        haptics.feedback(2, IntensityPattern(1, initialScale)).performHaptic(currentButton)

        // Final resting position
        val settleAnimator = ObjectAnimator.ofFloat(button, View.ROTATION_X, 0f).apply {
            interpolator = DecelerateInterpolator()
            AnimUtils.applyDuration(this, FlipDurations.settle)
            start()
        }
        AnimUtils.awaitEnd(settleAnimator)

        // A pause between the settle and the edge-on turn.
        delay(FlipDurations.flipDelay)

        // Turn the button edge-on; the listener swaps the icon
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = ObjectAnimator.ofFloat(button, View.ROTATION_X, 0f, 90f).apply {
                interpolator = LinearInterpolator()
                duration = 80L
                addListener(SwapDrawableListener(continuation, currentButton, drawable, 2))
                start()
            }
            // If the coroutine is cancelled mid-turn, the animator is handed to
            // CancellationAction.
            continuation.invokeOnCancellation(CancellationAction(4, animator))
        }

        // A fixed 20-unit haptic tick marks the moment the button is edge-on.
        haptics.feedback(2, FixedPattern(20)).performHaptic(currentButton)

        // Rotate back in from the other side
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = ObjectAnimator.ofFloat(button, View.ROTATION_X, -90f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 80L
                addListener(ResumeListener(continuation, 0))
                start()
            }
            continuation.invokeOnCancellation(CancellationAction(4, animator))
        }

        // Reached only after the full landing sequence has played.
        return false
    }
}
