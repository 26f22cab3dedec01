package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * A hand-over point: a coroutine that calls resume suspends until another hands a value over with
 * offer, and its frame (ResultContinuation or ResumableContinuation) carries that value back in.
 */
public final class SuspendOwner extends HandOverPoint {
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
            return await(frame);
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
            return await(frame);
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }
}
