package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The base of the suspend-call frames: Kotlin's own continuation, so that the coroutine runtime
 * resumes a frame and runs its invokeSuspend, which re-enters the owner.
 */
public abstract class BaseContinuation extends ContinuationImpl {
    // this frame as resumed through its context's interceptor, once asked for (DragCallback.ensureParentHandle)
    public Continuation parentHandle;

    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
