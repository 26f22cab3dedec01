package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

/** Awaits its deferred value; a failure is rethrown with the caller's text as its message. */
public final class SuspendFunctionOwner {
    public final Deferred deferred;

    public SuspendFunctionOwner(Deferred deferred) {
        this.deferred = deferred;
    }

    public Object rethrowAwait(String text, Continuation cont) {
        RethrowAwaitContinuation frame;
        if (cont instanceof RethrowAwaitContinuation && (((RethrowAwaitContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (RethrowAwaitContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new RethrowAwaitContinuation(this, cont);
        }
        try {
            if (frame.label == 0) {
                frame.text = text;
                frame.label = 1;
                // suspended or done, the awaited value is the caller's
                return deferred.await(frame);
            }
            ResultKt.throwOnFailure(frame.result);
            return frame.result;
        } catch (Throwable failure) {
            throw new IllegalStateException(frame.text, failure);
        }
    }
}
