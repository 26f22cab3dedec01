package app.core;

import kotlin.coroutines.EmptyCoroutineContext;

/** The empty coroutine context as SwitchTask names it. */
public final class EmptyContext {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {}
}
