package app.core;

import androidx.media3.extractor.TrackOutput;

/** Reads the caption data carried in a video's SEI messages into its caption tracks. */
public final class SeiReader {
    // Every caption track gets the same caption bytes.
    public final TrackOutput[] outputs;

    public SeiReader(TrackOutput[] outputs) {
        this.outputs = outputs;
    }
}
