package app.core;

/** One encoded cue list and the time it starts at. */
public final class SubtitleSample {
    public final long timeUs;
    public final byte[] data;

    public SubtitleSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
