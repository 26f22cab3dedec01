package app.core;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.util.ArrayList;
import java.util.List;

/** Writes parsed subtitle cues to a text track as samples, each a key frame. */
public final class SubtitleSampleWriter {
    public final TrackOutput output;
    // Every parsed sample, kept so that a later seek can write them again.
    public final List<SubtitleSample> samples = new ArrayList<>();
    public long seekTimeUs = C.TIME_UNSET;

    public SubtitleSampleWriter(TrackOutput output) {
        this.output = output;
    }

    public void writeSample(SubtitleSample sample) {
        int size = sample.data.length;
        output.sampleData(new ParsableByteArray(sample.data), size);
        output.sampleMetadata(sample.timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
    }
}
