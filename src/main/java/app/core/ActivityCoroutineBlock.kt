package app.core

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** 2: loads the wallpaper collection again (the retry after a server error), after a pause. */
class ActivityCoroutineBlock(
  @JvmField val activity: WallpaperCollectionActivity,
  @JvmField val captured: Any?,
  @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any?, continuation: Any?): Any? =
    suspend {
        // an unreachable backend is asked again after a pause, not at once and without end
        delay(RETRY_DELAY_MS)
        suspendCoroutineUninterceptedOrReturn<Any?> { WallpaperCollectionActivity.loadWallpapers(activity, it) }
      }
      .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

  companion object {
    const val RETRY_DELAY_MS = 5_000L
  }
}
