package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** The coroutine of a block run in the caller's own scope, completing the caller's continuation. */
public final class ScopedContinuation extends ScopeCoroutine {
    public ScopedContinuation(Continuation caller, CoroutineContext context) {
        super(context, caller);
    }
}
