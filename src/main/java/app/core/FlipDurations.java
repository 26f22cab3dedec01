package app.core;

/** Lengths of the coin toss's steps after landing, in ms. */
public final class FlipDurations {
    public static final long ripple = 600L;
    public static final long settle = 300L;
    // the pause between settling and the edge-on icon swap
    public static final long flipDelay = 100L;

    private FlipDurations() {
    }
}
