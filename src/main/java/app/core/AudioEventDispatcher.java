package app.core;

import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/** Hands an audio renderer's events to its listener on the listener's handler (DispatchRunnable task 8). */
public final class AudioEventDispatcher {
    public final Handler handler;
    public final AudioRendererEventListener listener;

    public AudioEventDispatcher(Handler handler, AudioRendererEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
