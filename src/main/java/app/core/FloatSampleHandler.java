package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class FloatSampleHandler implements SampleFormatHandler {
    public final TimeStretchState config;
    public final float[] downSampleBuffer;
    public float[] inputBuffer;
    public float[] pitchBuffer;
    public float[] outputBuffer;
    public double minDiff;
    public double maxDiff;
    public double previousMinDiff;

    public FloatSampleHandler(TimeStretchState config) {
        this.config = config;
        // downSampleBuffer holds one mono value per downsampled step, so it has no channel factor. The
        // other arrays interleave channels per frame.
        this.downSampleBuffer = new float[this.config.maxRequiredFrames];
        this.inputBuffer = new float[this.config.maxRequiredFrames * this.config.channelCount];
        float[] inputBuffer = this.inputBuffer;
        this.outputBuffer = new float[inputBuffer.length];
        this.pitchBuffer = new float[inputBuffer.length];
    }

    @Override
    public void writeOutput(int frames, ByteBuffer byteBuffer) {
        byteBuffer.asFloatBuffer().put(this.outputBuffer, 0, this.config.channelCount * frames);
        ((Buffer) byteBuffer).position(byteBuffer.position() + (frames * 4 * this.config.channelCount));
    }

    @Override
    public int findPitchPeriodInInput(int position, int minPeriod, int maxPeriod) {
        return findPeriod(position, minPeriod, maxPeriod, this.inputBuffer);
    }


    @Override
    public void readInput(int inputSize, ByteBuffer buffer) {
        buffer.asFloatBuffer().get(this.inputBuffer, this.config.inputFrameCount * this.config.channelCount, inputSize / 4);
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
            for (int i = 0; i < candidate; i++) {
                float sampleDiff = buffer[channelIdx + i] - buffer[channelIdx + candidate + i];
                diff += Math.abs(sampleDiff);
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

        this.minDiff = minDiff / (double) bestPeriod;
        this.maxDiff = maxDiff / (double) worstPeriod;
        return bestPeriod;
    }


    @Override
    public void downSample(int position, int skip) {
        // Produces maxRequiredFrames / skip mono values. Each averages skip frames across all
        // channels, starting at frame position. With 1000 frames, skip = 4 and stereo, that is 250
        // values of 8 floats each.
        int valueCount = this.config.maxRequiredFrames / skip;
        int samplesPerValue = this.config.channelCount * skip;
        int start = position * this.config.channelCount;
        for (int i = 0; i < valueCount; i++) {
            double sum = 0.0d;
            for (int j = 0; j < samplesPerValue; j++) {
                sum += this.inputBuffer[(i * samplesPerValue) + start + j];
            }
            this.downSampleBuffer[i] = (float) (sum / ((double) samplesPerValue));
        }
    }

    @Override
    public void storePreviousDiff() {
        this.previousMinDiff = this.minDiff;
    }

    @Override
    public boolean isPreviousPeriodBetter() {
        // True only when both periods are nonzero, the worst average is at most 3 times the best,
        // and the best exceeds 1.5 times previousMinDiff. For example, 0.2 against 0.1 gives 0.4 >
        // 0.3.
        return this.minDiff != 0.0d && this.config.previousPeriod != 0 && !(this.maxDiff > this.minDiff * 3.0d) && !(this.minDiff * 2.0d <= this.previousMinDiff * 3.0d);
    }

    @Override
    public Object getPitchBuffer() {
        return this.pitchBuffer;
    }

    @Override
    public Object getOutputBuffer() {
        return this.outputBuffer;
    }

    @Override
    public void ensureInputCapacity(int frames) {
        this.inputBuffer = ensureCapacity(this.inputBuffer, this.config.inputFrameCount, frames);
    }

    /**
     * With minDiff at 0, isPreviousPeriodBetter stays false until a new period is found.
     */
    @Override
    public void flush() {
        this.previousMinDiff = 0.0d;
        this.minDiff = 0.0d;
        this.maxDiff = 0.0d;
    }

    @Override
    public Object getInputBuffer() {
        return this.inputBuffer;
    }

    @Override
    public int findPitchPeriodInDownSampled(int minPeriod, int maxPeriod) {
        return findPeriod(0, minPeriod, maxPeriod, this.downSampleBuffer);
    }

    @Override
    public void ensurePitchCapacity(int frames) {
        this.pitchBuffer = ensureCapacity(this.pitchBuffer, this.config.pitchFrameCount, frames);
    }

    /**
     * Writes one output frame at outputFrameCount by blending pitch frames position and
     * position + 1, so pitchBuffer must hold frame position + 1. span reduces to newSampleRate, and
     * weight / newSampleRate is the weight of frame position. With newSampleRate = 4 and weight = 1
     * this gives 0.25 * left + 0.75 * right.
     */
    @Override
    public void interpolateFrame(int position, long oldSampleRate, long newSampleRate) {
        for (int channel = 0; channel < this.config.channelCount; channel++) {
            float[] output = this.outputBuffer;
            int outIndex = channel + (this.config.outputFrameCount * this.config.channelCount);
            float[] pitch = this.pitchBuffer;
            int inIndex = channel + (this.config.channelCount * position);
            float left = pitch[inIndex];
            float right = pitch[inIndex + this.config.channelCount];
            long oldTime = this.config.oldRatePosition * oldSampleRate;
            long nextNewTime = (this.config.newRatePosition + 1) * newSampleRate;
            long weight = nextNewTime - oldTime;
            long span = nextNewTime - (this.config.newRatePosition * newSampleRate);
            output[outIndex] = ((span - weight) * right + weight * left) / span;
        }
    }

    @Override
    public int getBytesPerSample() {
        return 4;
    }

    @Override
    public void ensureOutputCapacity(int frames) {
        this.outputBuffer = ensureCapacity(this.outputBuffer, this.config.outputFrameCount, frames);
    }

    @Override
    public void clearInput(int index, int frames) {
        // index is an array index while frames is a frame count, so frames * channelCount floats
        // are zeroed.
        for (int i = 0; i < frames * this.config.channelCount; i++) {
            this.inputBuffer[index + i] = 0.0f;
        }
    }

    /**
     * Writes length frames into outputBuffer from frame outPosition, fading inputBuffer at frame
     * rampDownPosition out while inputBuffer at frame rampUpPosition fades in. length must be nonzero.
     * With length 4 and sampleIdx 1 this gives (3a + b) / 4.
     */
    @Override
    public void overlapAdd(int length, int channelCount, int outPosition, int rampDownPosition, int rampUpPosition) {
        float[] output = outputBuffer;
        float[] input = inputBuffer;

        for (int channelIdx = 0; channelIdx < channelCount; ++channelIdx) {
            int outIndex = outPosition * channelCount + channelIdx;
            int rampUpIndex = rampUpPosition * channelCount + channelIdx;
            int rampDownIndex = rampDownPosition * channelCount + channelIdx;

            for (int sampleIdx = 0; sampleIdx < length; ++sampleIdx) {
                float sum = (length - sampleIdx) * input[rampDownIndex] + (sampleIdx * input[rampUpIndex]);
                output[outIndex] = sum / length;

                outIndex += channelCount;
                rampUpIndex += channelCount;
                rampDownIndex += channelCount;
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
