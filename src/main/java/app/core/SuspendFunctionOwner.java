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
        SuspendContinuation2 frame;
        if (cont instanceof SuspendContinuation2 && (((SuspendContinuation2) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation2) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation2(this, cont);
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
