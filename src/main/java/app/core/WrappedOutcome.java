package app.core;

/** A flow collected through a channel of the given capacity and overflow strategy, in its own context. */
public final class WrappedOutcome extends Outcome {
    public final Deferred source;
    public final Coroutine coroutine;
    public final int capacity;
    public final int overflow;

    public WrappedOutcome(Deferred source, Coroutine coroutine, int capacity, int overflow) {
        this.source = source;
        this.coroutine = coroutine;
        this.capacity = capacity;
        this.overflow = overflow;
    }
}
