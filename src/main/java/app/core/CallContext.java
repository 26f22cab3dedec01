package app.core;

import kotlin.coroutines.CoroutineContext;

/** Where a ResultFetcher runs its task. */
public final class CallContext {
    public final CoroutineContext dispatcher;

    public CallContext(CoroutineContext dispatcher) {
        this.dispatcher = dispatcher;
    }
}
