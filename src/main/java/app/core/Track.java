package app.core;

import java.util.List;

/** A track of a playlist chunk and its samples (Items), in the track's timescale. */
public final class Track {
    public final int trackId;
    public final int timescale;
    public final List samples;
    public final Object format;
    public final int bitrate;
    public final boolean enabled;

    public Track(int trackId, int timescale, List samples, Object format, int bitrate, boolean enabled) {
        this.trackId = trackId;
        this.timescale = timescale;
        this.samples = samples;
        this.format = format;
        this.bitrate = bitrate;
        this.enabled = enabled;
    }
}
