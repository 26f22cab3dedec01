package app.core;

/**
 * Picks one sample of a playlist: the chunk (trackIndex), its track (segmentIndex) and the sample.
 * Markers sort by chunk, then track, then sample; one made without indices marks no sample.
 */
public final class StreamMarker implements Comparable<StreamMarker> {
    public final int trackIndex;
    public final int segmentIndex;
    public final int sampleIndex;

    public StreamMarker() {
        this(-1, -1, -1);
    }

    public StreamMarker(int trackIndex, int segmentIndex, int sampleIndex) {
        this.trackIndex = trackIndex;
        this.segmentIndex = segmentIndex;
        this.sampleIndex = sampleIndex;
    }

    @Override
    public int compareTo(StreamMarker other) {
        if (trackIndex != other.trackIndex) {
            return Integer.compare(trackIndex, other.trackIndex);
        }
        if (segmentIndex != other.segmentIndex) {
            return Integer.compare(segmentIndex, other.segmentIndex);
        }
        return Integer.compare(sampleIndex, other.sampleIndex);
    }
}
