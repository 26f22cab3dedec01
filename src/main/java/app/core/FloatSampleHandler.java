package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class FloatSampleHandler implements SampleFormatHandler {
    public final TimeStretchState config;
    public final float[] scratch;
    public float[] current;
    public float[] next;
    public float[] previous;
    public double period;
    public double pitchRatio;
    public double previousValue;

    public FloatSampleHandler(TimeStretchState config) {
        this.config = config;
        // scratch holds one mono value per downsampled step, so it has no channel factor. The
        // other arrays interleave channels per frame.
        this.scratch = new float[this.config.maxRequiredFrames];
        this.current = new float[this.config.maxRequiredFrames * this.config.channelCount];
        float[] fArr = this.current;
        this.previous = new float[fArr.length];
        this.next = new float[fArr.length];
    }

    @Override
    public void writeOutput(int i, ByteBuffer byteBuffer) {
        byteBuffer.asFloatBuffer().put(this.previous, 0, this.config.channelCount * i);
        ((Buffer) byteBuffer).position(byteBuffer.position() + (i * 4 * this.config.channelCount));
    }

    @Override
    public int findPitchPeriodInInput(int position, int minPeriod, int maxPeriod) {
        return findPeriod(position, minPeriod, maxPeriod, this.current);
    }


    @Override
    public void readInput(int inputSize, ByteBuffer buffer) {
        buffer.asFloatBuffer().get(this.current, this.config.inputFrameCount * this.config.channelCount, inputSize / 4);
        ((Buffer) buffer).position(buffer.position() + inputSize);
    }

    // Returns the period with the smallest average difference and records the best and worst differences.
    public final int findPeriod(int position, int minPeriod, int maxPeriod, float[] buffer) {
        // Starting with minDiff 1 and bestPeriod 0 makes the first candidate always win, since 0 *
        // diff < 1 * candidate.
        double minDiff = 1.0;
        int channelIdx = config.channelCount * position;
        double maxDiff = 0.0;
        int bestPeriod = 0;
        int worstPeriod = 255;
        int candidate = minPeriod;
        // buffer must hold at least channelIdx + 2 * maxPeriod entries. If minPeriod > maxPeriod,
        // no candidate is tried and 0 is returned.
        while (candidate <= maxPeriod) {
            double diff = 0.0;
            for (int i2 = 0; i2 < candidate; i2++) {
                float f2 = buffer[channelIdx + i2] - buffer[channelIdx + candidate + i2];
                diff += Math.abs(f2);
            }
            // Compares average differences by cross-multiplying instead of dividing. Diff 6 at
            // period 3 beats 10 at period 4 because 4 * 6 = 24 < 10 * 3 = 30.
            if (((double) bestPeriod) * diff < minDiff * ((double) candidate)) {
                minDiff = diff;
                bestPeriod = candidate;
            }
            if (((double) worstPeriod) * diff > ((double) candidate) * maxDiff) {
                worstPeriod = candidate;
                maxDiff = diff;
            }

            candidate++;
        }

        this.period = minDiff / (double) bestPeriod;
        this.pitchRatio = maxDiff / (double) worstPeriod;
        return bestPeriod;
    }


    @Override
    public void downSample(int i, int i2) {
        // Produces maxRequiredFrames / i2 mono values. Each averages i2 frames across all
        // channels, starting at frame i. With 1000 frames, i2 = 4 and stereo, that is 250 values
        // of 8 floats each.
        int i3 = this.config.maxRequiredFrames / i2;
        int i4 = this.config.channelCount * i2;
        int i5 = i * this.config.channelCount;
        for (int i6 = 0; i6 < i3; i6++) {
            double d = 0.0d;
            for (int i7 = 0; i7 < i4; i7++) {
                d += this.current[(i6 * i4) + i5 + i7];
            }
            this.scratch[i6] = (float) (d / ((double) i4));
        }
    }

    @Override
    public void storePreviousDiff() {
        this.previousValue = this.period;
    }

    @Override
    public boolean isPreviousPeriodBetter() {
        // True only when both periods are nonzero, the worst average is at most 3 times the best,
        // and the best exceeds 1.5 times previousValue. For example, 0.2 against 0.1 gives 0.4 >
        // 0.3.
        return this.period != 0.0d && this.config.previousPeriod != 0 && !(this.pitchRatio > this.period * 3.0d) && !(this.period * 2.0d <= this.previousValue * 3.0d);
    }

    @Override
    public Object getPitchBuffer() {
        return this.next;
    }

    @Override
    public Object getOutputBuffer() {
        return this.previous;
    }

    @Override
    public void ensureInputCapacity(int i) {
        this.current = ensureCapacity(this.current, this.config.inputFrameCount, i);
    }

    /**
     * With period at 0, isPreviousPeriodBetter stays false until a new period is found.
     */
    @Override
    public void flush() {
        this.previousValue = 0.0d;
        this.period = 0.0d;
        this.pitchRatio = 0.0d;
    }

    @Override
    public Object getInputBuffer() {
        return this.current;
    }

    @Override
    public int findPitchPeriodInDownSampled(int minPeriod, int maxPeriod) {
        return findPeriod(0, minPeriod, maxPeriod, this.scratch);
    }

    @Override
    public void ensurePitchCapacity(int i) {
        this.next = ensureCapacity(this.next, this.config.pitchFrameCount, i);
    }

    /**
     * Writes one output frame at outputFrameCount by blending pitch frames i and i + 1, so next
     * must hold frame i + 1. j7 reduces to j2, and j6 / j2 is the weight of frame i. With j2 = 4
     * and j6 = 1 this gives 0.25 * f + 0.75 * f2.
     */
    @Override
    public void interpolateFrame(int i, long j, long j2) {
        for (int i2 = 0; i2 < this.config.channelCount; i2++) {
            float[] fArr = this.previous;
            int i3 = i2 + (this.config.outputFrameCount * this.config.channelCount);
            float[] fArr2 = this.next;
            int i4 = i2 + (this.config.channelCount * i);
            float f = fArr2[i4];
            float f2 = fArr2[i4 + this.config.channelCount];
            long j5 = this.config.oldRatePosition * j;
            long j4 = (this.config.newRatePosition + 1) * j2;
            long j6 = j4 - j5;
            long j7 = j4 - (this.config.newRatePosition * j2);
            fArr[i3] = ((j7 - j6) * f2 + j6 * f) / j7;
        }
    }

    @Override
    public int getBytesPerSample() {
        return 4;
    }

    @Override
    public void ensureOutputCapacity(int i) {
        this.previous = ensureCapacity(this.previous, this.config.outputFrameCount, i);
    }

    @Override
    public void clearInput(int i, int i2) {
        // i is an array index while i2 is a frame count, so i2 * channelCount floats are zeroed.
        for (int i3 = 0; i3 < i2 * this.config.channelCount; i3++) {
            this.current[i + i3] = 0.0f;
        }
    }

    /**
     * Writes length frames into previous from frame i2, fading current at frame i3 out while
     * current at frame i4 fades in. length must be nonzero. With length 4 and sampleIdx 1 this
     * gives (3a + b) / 4.
     */
    @Override
    public void overlapAdd(int length, int channelCount, int i2, int i3, int i4) {
        float[] fArr = previous;
        float[] fArr2 = current;

        for (int channelIdx = 0; channelIdx < channelCount; ++channelIdx) {
            int i7 = i2 * channelCount + channelIdx;
            int i8 = i4 * channelCount + channelIdx;
            int i9 = i3 * channelCount + channelIdx;

            for (int sampleIdx = 0; sampleIdx < length; ++sampleIdx) {
                float f2 = (length - sampleIdx) * fArr2[i9] + (sampleIdx * fArr2[i8]);
                fArr[i7] = f2 / length;

                i7 += channelCount;
                i8 += channelCount;
                i9 += channelCount;
            }
        }

    }



    /**
     * Returns input unchanged when numSamples + numFrames frames fit. Otherwise it grows to 1.5
     * times plus the requested frames and keeps the old data, so callers must reassign the result.
     * With 100 frames, needing 80 + 40 gives 190 frames.
     */
    public final float[] ensureCapacity(float[] input, int numSamples, int numFrames) {
        int channelCount = config.channelCount;
        int currentFrames = input.length / channelCount;
        if (numSamples + numFrames <= currentFrames) {
            return input;
        } else {
            int newFrameCount = currentFrames * 3 / 2 + numFrames;
            return Arrays.copyOf(input, newFrameCount * channelCount);
        }
    }



}
