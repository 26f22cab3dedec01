/*
 * Mutable per-track record built on Media3 types. Its public fields hold codec, format, timing,
 * audio, video, color, DRM and metadata values, which callers set and read directly. The only
 * behavior is getCodecPrivate, which returns the stored codec-private bytes or fails the parse.
 */
package app.core;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;
import androidx.media3.extractor.TrackOutput;

public final class TrackInfo {
    public int accessUnitCount;
    public int bitrate;
    public int bufferSize;
    /**
     * Codec-private bytes. A null value here is treated by getCodecPrivate as a malformed
     * container.
     */
    public byte[] codecPrivate;
    public String codecName;
    public int cropWidth;
    public int cropHeight;
    public long durationMs;
    public int durationUs;
    public int encoderDelay;
    public int encoderPadding;
    public int flags;
    public Format format;
    public boolean forced;
    public byte[] frameData;
    public int height;
    public boolean hasDrm;
    public boolean hasCues;
    public int lastTimestamp;
    public int maxInputSize;
    public String mimeType;
    public byte[] sampleData;
    public int sampleRate;
    public int sampleCount;
    public Metadata metadata;
    public TrackOutput.CryptoData key;
    public int channelCount;
    public String language;
    public int pcmEncoding;
    public DrmInitData drmInitData;
    public boolean isDefault;
    public ColorInfo colorInfo;
    public int type;
    public byte[] initData;
    public int width;
    public int trackId;
    public long timescale;
    public int roleFlags;
    public boolean isLiveStream;
    public boolean isTrimmed;
    public int stereoMode;

    public float frameRate;
    public float pixelAspectRatio;
    public float rotation;
    public int pixelFormat;
    public float minValue;
    public float maxValue;
    public float gain;
    public float volume;
    public float scale;
    public float offset;
    public float volumeScale;
    public float speed;
    public float startTime;
    public float pitch;

    /**
     * The codecName argument only feeds the error message and does not select among stored values.
     * A null codecPrivate raises a ParserException through createForMalformedContainer, which
     * reports the input as a malformed container.
     */
    public final byte[] getCodecPrivate(String codecName) throws ParserException {
        byte[] codecPrivate = this.codecPrivate;
        if (codecPrivate != null) {
            return codecPrivate;
        }
        throw ParserException.createForMalformedContainer("Missing CodecPrivate for codec " + codecName, null);
    }
}
