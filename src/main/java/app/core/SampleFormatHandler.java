/*
 * Declares the format-specific work a time-stretch processor asks for. This covers growing and
 * clearing its input, pitch and output buffers, and copying frames in and out through ByteBuffers.
 * It also covers searching for pitch periods, and overlap-adding or interpolating frames. The
 * buffer getters return Object, so each implementation keeps its own array type.
 */
package app.core;

import java.nio.ByteBuffer;

/** The sample-format side of the time-stretch processor: buffers, reads, writes and the math on them. */
public interface SampleFormatHandler {
    void writeOutput(int frames, ByteBuffer buffer);

    int findPitchPeriodInInput(int position, int minPeriod, int maxPeriod);

    void readInput(int inputSize, ByteBuffer buffer);

    void downSample(int position, int skip);

    void storePreviousDiff();

    boolean isPreviousPeriodBetter();

    Object getPitchBuffer();

    Object getOutputBuffer();

    void ensureInputCapacity(int frames);

    void flush();

    Object getInputBuffer();

    int findPitchPeriodInDownSampled(int minPeriod, int maxPeriod);

    void ensurePitchCapacity(int frames);

    void interpolateFrame(int position, long oldSampleRate, long newSampleRate);

    int getBytesPerSample();

    void ensureOutputCapacity(int frames);

    void clearInput(int index, int frames);

    void overlapAdd(int length, int channelCount, int outPosition, int rampDownPosition, int rampUpPosition);
}
