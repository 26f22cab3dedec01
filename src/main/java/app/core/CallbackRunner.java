package app.core;

/**
 * Completes owner with EventType.UNIT each time run is called.
 */
public final class CallbackRunner
        implements Action3 {

    public final CompletionSink owner;

    public CallbackRunner(
            CompletionSink owner) {

        this.owner = owner;
    }

    @Override
    public final void run() {

        this.owner.complete(
                EventType.UNIT);
    }
}
