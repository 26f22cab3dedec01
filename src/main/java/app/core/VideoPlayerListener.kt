package app.core

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.launch

/**
 * The onboarding video's listener (kind 25): once the video is ready, or has failed and the
 * fallback image stands in, the logo animation plays; a failure is reported.
 */
class VideoPlayerListener(@JvmField val kind: Int, @JvmField val fragment: FirstStartFragment) : Player.Listener {
    private var logoStarted = false

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) startLogo()
    }

    override fun onPlayerError(error: PlaybackException) {
        ErrorReporter.report(error)
        startLogo()
    }

    private fun startLogo() {
        if (logoStarted) return
        logoStarted = true
        fragment.scope.launch { fragment.playLogoAnimation() }
    }
}
