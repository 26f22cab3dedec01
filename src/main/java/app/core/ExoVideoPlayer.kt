/*
 * Wraps one ExoPlayer bound to a surface view and a lifecycle. The constructor sets repeat, volume
 * and the media item, and a listener turns playback changes and errors into the state flow. The
 * lifecycle observer prepares and resumes on start, pauses on stop, and gives back audio focus and
 * releases the player on destroy. Every play and pause goes through Controller, which asks for
 * transient audio focus before unmuted playback and keeps the grant in audioFocusRequest.
 */
package app.core

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.view.SurfaceView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.MediaSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Plays one video on a surface while the lifecycle is started, and releases the player when it
 * is destroyed. [player] is null until playback settles, then true once the video has ended or
 * failed, false while it plays.
 */
class ExoVideoPlayer(
    mediaSourceFactory: MediaSource.Factory,
    url: String,
    surfaceView: SurfaceView,
    lifecycle: Lifecycle,
    val scope: CoroutineScope,
    listener: Player.Listener,
    repeat: Boolean,
    val muted: Boolean,
    loadControl: LoadControl,
    renderersFactory: RenderersFactory,
    val audioAttributes: AudioAttributes,
) {
    private val context: Context = surfaceView.context
    /**
     * null means playback has not settled yet; true stays set and makes onStart keep the player
     * paused.
     */
    private val state = MutableStateFlow<Boolean?>(null)
    val player: StateFlow<Boolean?> = state

    val exoPlayer: ExoPlayer = ExoPlayer.Builder(context, renderersFactory, mediaSourceFactory)
        .setLoadControl(loadControl)
        .build()

    val controller = Controller()

    val audioManager: AudioManager? = context.getSystemService(AudioManager::class.java)

    /** The focus held while the sound plays; cleared once it is given back. */
    var audioFocusRequest: AudioFocus? = null

    init {
        exoPlayer.setVideoSurfaceView(surfaceView)
        exoPlayer.repeatMode = if (repeat) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        // At zero volume Controller never asks for audio focus.
        exoPlayer.volume = if (muted) 0f else 1f
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.addListener(listener)
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_ENDED -> state.value = true
                    // READY counts as playing only when playWhenReady is set, so a paused player
                    // that finishes buffering leaves the flow as it was.
                    Player.STATE_READY -> if (exoPlayer.playWhenReady) state.value = false
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // An error counts like the end, so a later onStart does not resume.
                state.value = true
            }
        })
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Prepare only from IDLE, so coming back to the foreground does not reload media
                // that is already prepared.
                if (exoPlayer.playbackState == Player.STATE_IDLE) exoPlayer.prepare()
                // After STATE_ENDED has set true this passes false and the player stays paused;
                // while the state is null or false it resumes.
                controller.setPlaying(state.value != true)
            }

            override fun onStop(owner: LifecycleOwner) {
                // Pausing keeps any audio focus already held; it is given back only in onDestroy.
                controller.setPlaying(false)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Focus is given back before release, while the request is still known.
                abandonFocus()
                exoPlayer.release()
            }
        })
    }

    private fun abandonFocus() {
        val focus = audioFocusRequest ?: return
        // The field is cleared only when the abandon is granted; otherwise it stays set and
        // Controller does not ask again.
        if (audioManager?.abandonAudioFocusRequest(focus.request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusRequest = null
        }
    }

    inner class Controller {
        /** Plays or pauses; a video with sound asks for audio focus first and plays only if granted. */
        fun setPlaying(playing: Boolean) {
            // Focus is requested once: while audioFocusRequest is set, later plays skip the
            // request.
            if (playing && !muted && audioManager != null && audioFocusRequest == null) {
                val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(audioAttributes.audioAttributesV21.audioAttributes)
                    .build()
                if (audioManager.requestAudioFocus(request) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // Denied focus leaves the player paused even though play was asked for.
                    exoPlayer.playWhenReady = false
                    return
                }
                audioFocusRequest = AudioFocus(request)
            }
            exoPlayer.playWhenReady = playing
        }
    }

    class AudioFocus(val request: AudioFocusRequest)
}
