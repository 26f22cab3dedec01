/*
 * Answers loudness-codec parameter updates by handing the framework's proposed bundle back as is.
 */
package app.core;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

/**
 * Loudness update listener that leaves the codec parameters unchanged.
 */
public final class LoudnessListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final CodecHost host;

    public LoudnessListener(CodecHost host) {
        this.host = host;
    }

    @Override
    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        // Dereferencing host.database throws NullPointerException when it is null, before any
        // parameters are returned.
        host.database.getClass();
        return bundle;
    }
}
