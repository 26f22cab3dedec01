package app.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.widget.TextView
import dralalio.launcher.R
import org.koin.android.ext.android.get

/**
 * The introduction video's screen: the video's cues (ActionLambda 25) show its captions and the
 * terms, and play haptics. Its views are set by the layout that shows the video.
 */
class IntroductionActivity : Activity() {
  @JvmField var termsView: TermsView? = null
  @JvmField var captionView: TextView? = null
  @JvmField var videoSurface: View? = null
  // Set once the terms have come in: they can be answered from then on.
  @JvmField var termsShown = false

  // The spin of the logo: two spins half a second apart.
  val spinHaptic = lazy { haptics().effect(3, StatelessActionDispatcher(28)) }

  fun haptics(): Haptics = get()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.introduction_activity)
    termsView = findViewById(R.id.terms)
    captionView = findViewById(R.id.caption)
    videoSurface = findViewById(R.id.video_surface)
  }
}

/** The terms of the introduction: they come in by fading in. */
class TermsView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
  fun animateIn(transitionEnd: Action? = null) {
    alpha = 0f
    animate().alpha(1f).setDuration(500).setInterpolator(FadeInterpolators.fadeIn)
      .withEndAction { transitionEnd?.invoke(this) }
  }
}

/** Kind 1: the introduction's terms have come in. */
class IntroLambda(@JvmField val kind: Int, completion: kotlin.coroutines.Continuation<*>?, @JvmField val activity: IntroductionActivity) : Action {
  override fun invoke(p1: Any?): Any? {
    if (kind != 1) throw Preconditions.create(kind)
    activity.termsShown = true
    return Unit
  }
}

object FadeInterpolators {
  @JvmField val fadeIn: Interpolator = Interpolators.fade
}

object MotionInterpolators {
  @JvmField val emphasized: Interpolator = Interpolators.show
  @JvmField val exit: Interpolator = Interpolators.hide
}
