/*
 * Plain holder of seven long timing fields with no methods; each stays zero until a caller assigns
 * it.
 */
package app.core;

/**
 * A set of timing values.
 */
public final class TimingSnapshot {
    public long creationNanos;

    public long startNanos;

    public long lastEndNanos;

    public long elapsedNanos;

    public long idleNanos;

    public long sampleNanos;

    public long updateNanos;
}
