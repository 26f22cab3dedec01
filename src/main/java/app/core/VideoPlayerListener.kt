package app.core

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.launch

/**
 * The onboarding video's listener (kind 25): the logo animation plays as soon as the video starts
 * loading, whether or not it then plays; a failure is reported (the fallback image stands in).
 */
class VideoPlayerListener(@JvmField val kind: Int, @JvmField val fragment: FirstStartFragment) : Player.Listener {
    private var logoStarted = false

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState != Player.STATE_IDLE) startLogo()
    }

    override fun onPlayerError(error: PlaybackException) {
        ErrorReporter.report(error)
    }

    private fun startLogo() {
        if (logoStarted) return
        logoStarted = true
        fragment.scope.launch { fragment.playLogoAnimation() }
    }
}
