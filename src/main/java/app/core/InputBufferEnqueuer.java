package app.core;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

/** Hands filled input buffers and parameter changes to a media codec. */
public interface InputBufferEnqueuer {
    void setParameters2(Bundle bundle);

    void queueInput(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInput(int index, CryptoInfo info, long presentationTimeUs, int flags);
}
