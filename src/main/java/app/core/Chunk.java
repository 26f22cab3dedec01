package app.core;

import java.util.List;

/** A playlist's chunk: its index, the time it starts at and its segments (Tracks). */
public final class Chunk {
    public final int chunkIndex;
    public final long startTimeUs;
    public final List segments;
    public final int flags;

    public Chunk(int chunkIndex, long startTimeUs, List segments, int flags) {
        this.chunkIndex = chunkIndex;
        this.startTimeUs = startTimeUs;
        this.segments = segments;
        this.flags = flags;
    }
}
