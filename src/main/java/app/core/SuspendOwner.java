package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A hand-over point: a coroutine that calls resume suspends until another hands a value over with
 * offer, and its frame (ResultContinuation or ResumableContinuation) carries that value back in.
 */
public final class SuspendOwner {
    private Continuation waiter;

    /** Resumes the waiting coroutine with the value; false when none waits. */
    public boolean offer(Object value) {
        Continuation next = waiter;
        waiter = null;
        if (next == null) {
            return false;
        }
        next.resumeWith(value);
        return true;
    }

    public Object resume(Continuation cont) {
        ResultContinuation frame;
        if (cont instanceof ResultContinuation && (((ResultContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (ResultContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResultContinuation(this, cont);
        }
        if (frame.label == 0) {
            frame.label = 1;
            waiter = frame;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }

    /** The same wait through a ResumableContinuation; the first two arguments are not used. */
    public Object resume(Object unusedKey, Object unusedValue, Continuation cont) {
        ResumableContinuation frame;
        if (cont instanceof ResumableContinuation && (((ResumableContinuation) cont).resumeFlags & Integer.MIN_VALUE) != 0) {
            frame = (ResumableContinuation) cont;
            frame.resumeFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableContinuation(this, cont);
        }
        if (frame.label == 0) {
            frame.label = 1;
            waiter = frame;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }
}
