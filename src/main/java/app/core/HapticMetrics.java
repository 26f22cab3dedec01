package app.core;

/**
 * A gesture's haptic strengths: their sum and how many there were, and the haptic level, which
 * raises the strength of a ramp.
 */
public final class HapticMetrics {
    public final float total;
    public final int count;
    public final int level;

    public HapticMetrics(float total, int count, int level) {
        this.total = total;
        this.count = count;
        this.level = level;
    }
}
