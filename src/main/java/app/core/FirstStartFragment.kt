/*
 * Runs the first-start screen: a DASH video plays on a SurfaceView, then gives way to a still
 * image and a staggered reveal of the slogan, the legal text with privacy and terms links, an
 * optional analytics opt-in and the buttons. onViewCreated binds the views, builds the player and
 * the link spans, and registers a one-time global layout listener. That listener sizes the legal
 * text and calls setStep, which starts revealText. When the player's boolean flow turns true,
 * runIntroAnimation fades the video out before the reveal. The host activity is put into
 * fullscreen on view creation and taken out of it in onDestroyView.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.dash.DashMediaSource
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds

class FirstStartFragment : BaseFragment(R.layout.first_start_fragment),
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * These two are resolved with get() when the fragment is constructed, while the by inject()
     * fields below resolve on first access.
     */
    val viewModel: ConfigViewModel = get()
    val stateHolder: ConsentViewModel = get()

    val termsLinks: TermsLinks by inject()
    val onboardingSettings: OnboardingSettings by inject()
    val haptics: Haptics by inject()
    val videoCache: VideoCache by inject()
    val playbackSettings: PlaybackSettings by inject()

    val actionCallback = lazy(ProviderTask(18, this))

    /**
     * Read once at construction from the opt-in value at that moment, so a later change to the
     * setting does not change what this screen shows.
     */
    val showAnalyticsOptIn: Boolean =
        AnalyticsAvailability.isAvailable(get<AnalyticsSettings>().optIn.get())

    /**
     * Starts at 1 and is only changed by setStep; onGlobalLayout moves it to 2.
     */
    var currentStep = 1

    var introState: IntroState = InitialIntroState

    lateinit var videoPlayer: ExoVideoPlayer

    lateinit var firstStartLayout: View
    lateinit var backgroundView: View
    lateinit var logo: LottieAnimationView
    lateinit var surfaceView: SurfaceView
    lateinit var videoContainer: ViewGroup
    lateinit var fadeOutOverlay: View
    lateinit var videoFallbackImage: ImageView
    lateinit var progressBar: ProgressBar
    lateinit var termsContainer: View
    lateinit var buttonPositive: TextView
    lateinit var buttonNegative: TextView
    lateinit var videoCaption: TextView
    lateinit var slogan: TextView
    lateinit var termsContainerBody: ViewGroup
    lateinit var legalText: TextView
    lateinit var analyticsOptInItem: View
    lateinit var analyticsOptInCheckbox: MaterialCheckBox

    /**
     * Set to true by revealText and never reset in this class.
     */
    var termsShown = false

    /**
     * Holds the running revealText coroutine so that setStep can cancel it before starting another
     * one.
     */
    var animateBottomContentJob: Job? = null

    /**
     * The view lifecycle scope, so every coroutine launched here is cancelled when the view is
     * destroyed; it must be assigned before setStep or launchCheck run.
     */
    lateinit var scope: CoroutineScope

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context

        scope = viewLifecycleOwner.lifecycleScope

        // The !! makes a layout without one of these ids fail at once rather than on first use.
        firstStartLayout = view.findViewById<View>(R.id.first_start_layout)!!
        backgroundView = view.findViewById<View>(R.id.first_start_background)!!
        logo = view.findViewById<LottieAnimationView>(R.id.logo)!!
        surfaceView = view.findViewById<SurfaceView>(R.id.surface_view)!!
        videoContainer = view.findViewById<ViewGroup>(R.id.video_container)!!
        videoFallbackImage = view.findViewById<ImageView>(R.id.video_fallback_image)!!
        progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)!!
        termsContainer = view.findViewById<View>(R.id.terms_container)!!
        fadeOutOverlay = view.findViewById<View>(R.id.fade_out_overlay)!!
        buttonPositive = view.findViewById<TextView>(R.id.button_positive)!!
        buttonNegative = view.findViewById<TextView>(R.id.button_negative)!!
        videoCaption = view.findViewById<TextView>(R.id.video_caption)!!
        slogan = view.findViewById<TextView>(R.id.slogan)!!
        termsContainerBody = view.findViewById<ViewGroup>(R.id.terms_container_body)!!
        legalText = view.findViewById<TextView>(R.id.legal_text)!!
        analyticsOptInItem = view.findViewById<View>(R.id.analytics_opt_in_item)!!
        analyticsOptInCheckbox = view.findViewById<MaterialCheckBox>(R.id.analytics_opt_in_checkbox)!!

        // System bar heights become top and bottom padding so the content clears the bars; the
        // insets are returned unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(firstStartLayout) { layout, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            layout.updatePadding(top = bars.top, bottom = bars.bottom)
            insets
        }

        // onGlobalLayout removes this listener on its first call, so it runs once after the first
        // layout pass.
        firstStartLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
        val playback = playbackSettings
        val mediaSourceFactory = DashMediaSource.Factory(videoCache.dataSourceFactory)
        val lifecycle = viewLifecycleOwner.lifecycle
        // The player gets the view lifecycle and scope, so its work is tied to this fragment's
        // view rather than to the fragment itself.
        val exoVideoPlayer = ExoVideoPlayer(
            mediaSourceFactory,
            "https://videos.onboarding.example/onboarding.mpd",
            surfaceView,
            lifecycle,
            scope,
            VideoPlayerListener(25, this),
            false,
            false,
            playback.loadControl,
            playback.renderersFactory,
            playback.audioAttributes
        )
        this.videoPlayer = exoVideoPlayer
        // Both start hidden; the surface is shown when the player flow emits true, and
        // playLogoAnimation shows the layout after the background has faded in.
        surfaceView.visibility = View.INVISIBLE
        firstStartLayout.visibility = View.INVISIBLE

        (requireActivity() as HomeActivity).listener += this

        val homeActivity = requireActivity() as HomeActivity
        homeActivity.isFullscreen = true
        homeActivity.applyFlags()
        // Only non-null changes are handled, so each switch between true and false acts once. True
        // shows the surface and runs the intro transition; false hides the surface after a 50 ms
        // wait.
        this.videoPlayer.player.filterNotNullAndDistinctUntilChanged().onEach { visible ->
            if (visible) {
                surfaceView.visibility = View.VISIBLE
                runIntroAnimation()
                return@onEach
            }
            delay(50)
            surfaceView.visibility = View.INVISIBLE
        }.launchIn(scope)

        // Links
        val linkOpener = termsLinks.opener
        // Both spans share one factory; the trailing 0 and 1 pick the privacy policy and terms of
        // service link respectively.
        val factory = SpanFactory(5)
        val privacyPolicySpan = ClickableSpanImpl(
            LinkClickAction(context, linkOpener, factory, 0)
        )
        val termsOfServiceSpan = ClickableSpanImpl(
            LinkClickAction(context, linkOpener, factory, 1)
        )
        val args =
            arrayOf(
                context.getString(R.string.terms_privacy_policy),
                context.getString(R.string.terms_terms_of_service),
            )
        val termsText = context.getString(R.string.terms_text_v2, *args)
        // Each span covers the first place its label appears in the formatted text; a label that
        // appears twice is linked only at its first position.
        val termsOfServiceStart = termsText.indexOf(args[1])
        val privacyPolicyStart = termsText.indexOf(args[0])
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at a span's start join the span, while text
        // added at its end stays outside it.
        val spannableString = SpannableStringBuilder(termsText).apply {
            setSpan(
                privacyPolicySpan,
                privacyPolicyStart,
                privacyPolicyStart + args[0].length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                termsOfServiceSpan,
                termsOfServiceStart,
                termsOfServiceStart + args[1].length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        legalText.movementMethod = LinkMovementMethod.getInstance()
        legalText.setText(spannableString, TextView.BufferType.SPANNABLE)

        // Background
        val color = context.getColor(R.color.first_start_background)
        slogan.background = GradientUtil.create(color, 90f, 0f, 0.2f)

        // With the opt-in row shown, the body's top padding is removed.
        if (showAnalyticsOptIn) {
            termsContainerBody.updatePadding(top = 0)
            Shell.setVisible(legalText)
        }
    }

    /**
     * Undoes the listener registration and fullscreen flag from onViewCreated, then reapplies the
     * activity flags.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as HomeActivity).listener -= this
        val homeActivity: HomeActivity = (requireActivity() as HomeActivity)
        homeActivity.isFullscreen = false
        homeActivity.applyFlags()
    }

    override fun onGlobalLayout() {
        firstStartLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Legal text longer than two lines is reduced to the tertiary size. The size is in pixels,
        // because the unit is COMPLEX_UNIT_PX.
        if (legalText.lineCount > 2) {
            val context: Context = legalText.context
            val textSize: Float = ResultUtil.getDimension2(context, R.dimen.tertiary_text_size)
            legalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        // Runs after layout, so lineCount above reflects the real wrapping, and the reveal starts
        // once the final text size is set.
        setStep(2)
    }

    /**
     * A pause before the first layout removes the listener, so the text sizing and setStep(2) in
     * onGlobalLayout are skipped in that case.
     */
    override fun onPause() {
        firstStartLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onPause()
    }

    /**
     * Cancelling first keeps two reveals from interleaving their visibility and listener changes.
     */
    fun setStep(newStep: Int) {
        currentStep = newStep
        animateBottomContentJob?.cancel()
        animateBottomContentJob = scope.launch {
            revealText()
        }
    }

    /**
     * check throws IllegalStateException when the consent holder is not ready; after cancelling
     * its job, the intro runs only while the fragment is attached.
     */
    fun launchCheck() {
        val state = stateHolder
        check(state.isReady)
        state.job?.cancel()
        if (!isAdded) return
        scope.launch {
            runIntroAnimation()
        }
    }

    /**
     * Runs in order: pause playback, drop audio focus, hide the logo, fade the video out, fade in
     * the fallback image, then reveal the text. Each awaited animation must end before the next
     * step starts.
     */
    suspend fun runIntroAnimation() {
        videoContainer.visibility = View.VISIBLE

        val player = videoPlayer
        player.controller.setPlaying(false)
        val audioManager = player.audioManager
        if (audioManager != null) {
            val focus = player.audioFocusRequest
            // The stored request is cleared only when abandoning it is granted, so a refused
            // abandon keeps it for a later attempt.
            if (focus != null && audioManager.abandonAudioFocusRequest(focus.request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                player.audioFocusRequest = null
            }
        }

        if (logo.visibility == View.VISIBLE) {
            hideLogo()
        }

        if (surfaceView.visibility == View.VISIBLE) {
            // The overlay fades to opaque over 800 ms to cover the video; afterwards the surface
            // is removed and the overlay reset to transparent so it does not hide the content that
            // follows.
            fadeOutOverlay.animate().alpha(1.0f).setInterpolator(Interpolators.fade)
                .setDuration(800).awaitEnd()
            surfaceView.visibility = View.GONE
            fadeOutOverlay.alpha = 0.0f
        }
        videoCaption.alpha = 0.0f

        videoFallbackImage.let { image ->
            image.setImageDrawable(image.context.getDrawable(R.drawable.onboarding_fallback_image))
            image.alpha = 0.0f
            image.visibility = View.VISIBLE
            // The offset is 10 dp in pixels, for example -(2.75 × 10) = -27.5 px; awaiting the end
            // keeps revealText from starting until the image has finished animating.
            DelayMath.animateAlpha(
                0.0f,
                -(requireContext().resources.displayMetrics.density * 10),
                10,
                image,
                false
            ).awaitEnd()
        }

        revealText()
    }

    suspend fun playLogoAnimation() {
        // When durationScale is zero, both the 300 ms pause and the wait for the logo's end below
        // are skipped.
        if (DelayMath.durationScale != 0.0f) {
            delay(300.milliseconds)
        }
        backgroundView.animate().alpha(1.0f).setInterpolator(Easings.reveal)
            .setDuration(1000).withLayer().awaitEnd()
        firstStartLayout.visibility = View.VISIBLE

        // Each effect fires once the logo animation's progress reaches its trigger value: the
        // first at 0.56, the second at 0.65.
        val firstEffect = haptics.createEffect(3, StatelessActionDispatcher(25))
        val secondEffect = haptics.createEffect(3, StatelessActionDispatcher(26))
        val triggers = arrayOf(
            ProgressTrigger(0.56f, firstEffect),
            ProgressTrigger(0.65f, secondEffect)
        )
        val tracker = ProgressTracker()
        logo.addAnimatorUpdateListener(ProgressTriggerListener(tracker, triggers, this, 2))
        logo.playAnimation()

        // Wait until the logo animation has finished playing
        val view = logo
        val drawable = view.drawable
        if (drawable is LottieDrawable && DelayMath.durationScale != 0.0f) {
            // A drawable that is visible but not animating would never send the end callback, so
            // the error is reported and the method returns instead of suspending.
            if (!drawable.isAnimating && drawable.isVisible) {
                ErrorReporter.report(IllegalStateException("Animation must be started before calling waitForCompletion to ensure it completes."))
            } else {
                // The listener removes itself on end and on cancellation, so it is not left on the
                // view and cannot resume the continuation twice.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val listener = object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.removeAnimatorListener(this)
                            continuation.resume(Unit)
                        }
                    }
                    view.addAnimatorListener(listener)
                    continuation.invokeOnCancellation { view.removeAnimatorListener(listener) }
                }
            }
        }
    }

    /**
     * After the 300 ms fade and lift, GONE frees the logo's layout space.
     */
    suspend fun hideLogo() {
        DelayMath.animateTranslation(
            view = logo,
            alpha = 0.0f,
            translationY = -(requireContext().resources.displayMetrics.density * 10),
            translationY2 = 10
        )
            .setDuration(300).awaitEnd()

        logo.visibility = View.GONE
    }

    /**
     * Elements are revealed in order, 50 ms apart: slogan, legal text, opt-in row if shown,
     * positive button. The animateAlpha results are not awaited, so the animations overlap.
     */
    suspend fun revealText() {
        // slideDistance is 20dp in pixels, for example 20 × 2.75 = 55 px.
        val slideDistance = 20 * requireContext().resources.displayMetrics.density

        termsShown = true
        // A new guard is created on each reveal and only the positive button's listener gets it.
        val clickGuard = ClickGuard()
        termsContainer.visibility = View.VISIBLE
        // INVISIBLE keeps these views' layout space during the stagger, so revealing them one by
        // one does not shift the others.
        buttonPositive.visibility = View.INVISIBLE
        legalText.visibility = View.INVISIBLE
        if (showAnalyticsOptIn) {
            analyticsOptInItem.visibility = View.INVISIBLE
        }
        DelayMath.animateAlpha(0.0f, slideDistance, 2, slogan, false)
        delay(50.milliseconds)
        legalText.visibility = View.VISIBLE
        DelayMath.animateAlpha(0.0f, slideDistance, 2, legalText, false)
        delay(50.milliseconds)
        if (showAnalyticsOptIn) {
            analyticsOptInItem.visibility = View.VISIBLE
            DelayMath.animateAlpha(0.0f, slideDistance, 2, analyticsOptInItem, false)
            Shell.applyFeedback(analyticsOptInItem, haptics)
            analyticsOptInItem.setOnClickListener(FirstStartClickListener(this, 0))
            delay(50.milliseconds)
        }

        buttonPositive.visibility = View.VISIBLE
        DelayMath.animateAlpha(0.0f, slideDistance, 2, buttonPositive, false)
        Shell.applyFeedback(buttonPositive, haptics)
        buttonPositive.setOnClickListener(PositiveButtonListener(3, clickGuard, this))
        // The negative button has no animation and gets its listener at the end of each reveal,
        // replacing the one set by any earlier reveal.
        buttonNegative.setOnClickListener(FirstStartClickListener(this, 1))
    }

    companion object
}
