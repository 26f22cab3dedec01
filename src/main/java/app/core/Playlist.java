package app.core;

import java.util.List;

/** A video's playlist: its chunks in play order, each starting at its time, and its description. */
public final class Playlist {
    // The value of a duration that is not known.
    public static final long UNKNOWN = -9223372036854775807L;

    public final String name;
    public final long durationUs;
    public final List tracks;
    public final List headers;
    public final Object extras;
    public final long ttl;
    public final String mimeType;
    public final int bitrate;
    public final String codec;
    public final String language;
    public final int channels;
    public final int sampleRate;
    public final List chunks;

    public Playlist(String name, long durationUs, List tracks, List headers, Object extras, long ttl, String mimeType,
            int bitrate, String codec, String language, int channels, int sampleRate, List chunks) {
        this.name = name;
        this.durationUs = durationUs;
        this.tracks = tracks;
        this.headers = headers;
        this.extras = extras;
        this.ttl = ttl;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.codec = codec;
        this.language = language;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.chunks = chunks;
    }

    public Chunk getChunk(int index) {
        return (Chunk) chunks.get(index);
    }

    /** How long chunk index plays: up to the next chunk's start, the last one up to the end; UNKNOWN when that is not known. */
    public long durationOf(int index) {
        if (index == chunks.size() - 1) {
            return durationUs == UNKNOWN ? UNKNOWN : durationUs - getChunk(index).startTimeUs;
        }
        return getChunk(index + 1).startTimeUs - getChunk(index).startTimeUs;
    }
}
