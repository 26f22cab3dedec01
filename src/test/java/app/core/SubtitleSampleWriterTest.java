/*
 * Feeds one subtitle sample through SubtitleSampleWriter into a hand-written TrackOutput that
 * records the bytes and metadata it receives. The test then checks that the bytes arrive unchanged
 * and are tagged with the sample time, the key-frame flag and their size.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.media3.common.C;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

/** A subtitle sample goes to the text track as one key frame holding its encoded cues. */
public class SubtitleSampleWriterTest {
    @Test
    public void writesTheSampleAsOneKeyFrame() {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Holds time, flags and size from sampleMetadata in that order, so one array comparison
        // checks all three.
        long[] metadata = new long[3];
        TrackOutput track = new TrackOutput() {
            @Override
            public void format(Format format) {
            }

            @Override
            public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
                // Only the ParsableByteArray overload is expected, and reaching this form fails
                // the test.
                throw new AssertionError();
            }

            @Override
            public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
                // Copies from the current read position and then advances it, consuming the data
                // as a track output does.
                written.write(data.getData(), data.getPosition(), length);
                data.skipBytes(length);
            }

            @Override
            public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
                metadata[0] = timeUs;
                metadata[1] = flags;
                metadata[2] = size;
            }
        };

        new SubtitleSampleWriter(track).writeSample(new SubtitleSample(5_000L, new byte[]{1, 2, 3}));

        assertArrayEquals(new byte[]{1, 2, 3}, written.toByteArray());
        // Three bytes in gives a size of 3, and the 5000 passes through unchanged as the time in
        // microseconds.
        assertArrayEquals(new long[]{5_000L, C.BUFFER_FLAG_KEY_FRAME, 3}, metadata);
    }
}
