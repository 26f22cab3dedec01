package app.core;

import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/** Posts an audio renderer's events to its listener on the listener's handler (none when either is null). */
public final class AudioEventDispatcher {
    public final Handler handler;
    public final AudioRendererEventListener listener;

    public AudioEventDispatcher(Handler handler, AudioRendererEventListener listener) {
        this.handler = listener != null ? handler : null;
        this.listener = listener;
    }
}
