package app.core;

/** The time-stretch processor's counters, which the sample handler reads while it works. */
public final class TimeStretchState {
    public final int channelCount;
    // Frames needed to search the longest pitch period (two periods).
    public final int maxRequiredFrames;
    public int inputFrameCount;
    public int pitchFrameCount;
    public int outputFrameCount;
    public int previousPeriod;
    public int oldRatePosition;
    public int newRatePosition;

    public TimeStretchState(int channelCount, int maxRequiredFrames) {
        this.channelCount = channelCount;
        this.maxRequiredFrames = maxRequiredFrames;
    }
}
