/*
 * Frame that lets the owner's rethrowAwait suspend and resume: invokeSuspend keeps the value it
 * resumed with, flags the frame as resumed, and calls rethrowAwait again with this frame.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class RethrowAwaitContinuation extends BaseContinuation {
    public String text;
    public int label;
    public Object result;
    public final SuspendFunctionOwner owner;

    public RethrowAwaitContinuation(SuspendFunctionOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept on the frame because it is handed on only through this frame, not as an argument.
        this.result = result;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.rethrowAwait(null, this);
    }
}
