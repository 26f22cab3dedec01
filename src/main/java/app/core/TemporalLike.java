package app.core;

/** A value read as a moment in time. */
public interface TemporalLike {
    InstantValue toInstant();
}
