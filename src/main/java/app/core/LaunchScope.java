package app.core;

import kotlin.coroutines.CoroutineContext;

/** A coroutine scope over the given context. */
public final class LaunchScope implements AppScope {
    public final CoroutineContext context;

    public LaunchScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
