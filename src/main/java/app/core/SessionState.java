package app.core;

import android.content.Context;

import androidx.media3.exoplayer.upstream.BandwidthMeter;

import java.util.Map;

/**
 * The bandwidth meter: the current network type, the bitrate estimate and the sample being
 * gathered since the last reset.
 */
public final class SessionState {
    // Used when the map has no estimate for the network type nor for the unknown type (0).
    private static final long DEFAULT_RATE = 1_000_000L;
    // The process-wide meter, made once by ContextServiceFactory (kind 3).
    public static SessionState instance;

    public final Context context;
    public final Map<Integer, Long> initialRates;
    public final BandwidthMeter.EventListener.EventDispatcher eventDispatcher =
            new BandwidthMeter.EventListener.EventDispatcher();
    public final SampleWindow sampleWindow = new SampleWindow();
    public int state;
    // Whether a later network type change resets the estimate again.
    public boolean sticky = true;
    public String countryCode;
    public long rate;
    public int activeCount;
    public long sampleStart;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsed;
    private long lastReportedRate = Long.MIN_VALUE;

    public SessionState(Context context, Map<Integer, Long> initialRates) {
        this.context = context;
        this.initialRates = initialRates;
    }

    public long computeRate(int networkType) {
        Long rate = initialRates.get(networkType);
        if (rate == null) {
            rate = initialRates.get(0);
        }
        return rate == null ? DEFAULT_RATE : rate;
    }

    // An empty sample that repeats the last reported rate tells the listeners nothing new.
    public void record(int elapsedMs, long bytes, long rate) {
        if (elapsedMs == 0 && bytes == 0 && rate == lastReportedRate) {
            return;
        }
        lastReportedRate = rate;
        eventDispatcher.bandwidthSample(elapsedMs, bytes, rate);
    }
}
