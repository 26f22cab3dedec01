/*
 * Wraps a coroutine frame so that resuming it goes through the interceptor of its context: the
 * constructor asks the interceptor once for a wrapped continuation, and resumeWith forwards there.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** A frame resumed through its context's interceptor (a dispatcher resumes it on its threads). */
public final class InterceptedContinuation implements Continuation {
    public final BaseContinuation frame;
    private final Continuation intercepted;

    public InterceptedContinuation(ContinuationInterceptor interceptor, BaseContinuation frame) {
        this.frame = frame;
        // Intercepted once here; every later resume reuses this continuation.
        this.intercepted = interceptor.interceptContinuation(frame);
    }

    @Override
    public CoroutineContext getContext() {
        // The context is the frame's own.
        return frame.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        intercepted.resumeWith(result);
    }
}
