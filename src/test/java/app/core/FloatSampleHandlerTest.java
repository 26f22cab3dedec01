/*
 * Checks FloatSampleHandler's pitch search, down-sampling and overlap-add on float samples. Input
 * is built as byte buffers of native-order floats and read in through readInput, or written
 * straight into the handler's input array. Results are checked as found periods, or as floats
 * written to an output buffer.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

public class FloatSampleHandlerTest {

    // A sawtooth repeating every `period` frames, the same on each channel.
    private static ByteBuffer sawtooth(int frames, int channels, int period) {
        // Four bytes per float sample, in native byte order.
        ByteBuffer bytes = ByteBuffer.allocate(frames * channels * 4).order(ByteOrder.nativeOrder());
        for (int frame = 0; frame < frames; frame++) {
            for (int channel = 0; channel < channels; channel++) {
                // A fresh float view starts at index 0 each time, so an absolute index of frame ×
                // channels + channel places the sample; values ramp 0, 0.05, … 0.95 for a period
                // of 20.
                bytes.asFloatBuffer().put(frame * channels + channel, (frame % period) / (float) period);
            }
        }
        return bytes;
    }

    @Test
    public void findsThePitchPeriodOfReadInput() {
        FloatSampleHandler handler = new FloatSampleHandler(new TimeStretchState(1, 200));
        ByteBuffer input = sawtooth(200, 1, 20);

        // 800 bytes is 200 frames × 1 channel × 4 bytes, all of the input, so the position ends at
        // 800.
        handler.readInput(800, input);

        assertEquals(800, input.position());
        // Searching periods between 10 and 40 must find the sawtooth's 20.
        assertEquals(20, handler.findPitchPeriodInInput(0, 10, 40));
    }

    @Test
    public void downSampledStereoHasThePeriodDividedByTheSkip() {
        FloatSampleHandler handler = new FloatSampleHandler(new TimeStretchState(2, 200));
        handler.readInput(200 * 2 * 4, sawtooth(200, 2, 20));

        // Keeping every second frame halves the period from 20 to 10.
        handler.downSample(0, 2);

        assertEquals(10, handler.findPitchPeriodInDownSampled(4, 20));
    }

    @Test
    public void overlapAddFadesOneRunIntoTheOtherAndWritesIt() {
        FloatSampleHandler handler = new FloatSampleHandler(new TimeStretchState(1, 8));
        float[] input = (float[]) handler.getInputBuffer();
        for (int i = 0; i < 4; i++) {
            input[i] = 1f;
            input[4 + i] = 5f;
        }

        // Fading the run of 1s into the run of 5s over 4 frames gives 1·(1−i/4) + 5·(i/4) = 1 + i,
        // so the output is 1, 2, 3, 4.
        handler.overlapAdd(4, 1, 0, 0, 4);
        ByteBuffer output = ByteBuffer.allocate(16).order(ByteOrder.nativeOrder());
        handler.writeOutput(4, output);

        float[] written = new float[4];
        // flip sets the limit to the 16 bytes written and rewinds, so the float view reads them
        // from the start.
        output.flip();
        output.asFloatBuffer().get(written);
        assertArrayEquals(new float[] {1f, 2f, 3f, 4f}, written, 1e-6f);
    }
}
