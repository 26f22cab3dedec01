package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.YieldKt;

/**
 * Counts the values of a source, letting other coroutines run after each one so that a long
 * source doesn't hold the thread.
 */
public final class SuspendingTask {
    public Object execute(SourceValue source, Continuation cont) {
        CallContinuation frame;
        if (cont instanceof CallContinuation && (((CallContinuation) cont).index & Integer.MIN_VALUE) != 0) {
            frame = (CallContinuation) cont;
            frame.index -= Integer.MIN_VALUE;
        } else {
            frame = new CallContinuation(this, cont);
        }
        if (frame.index == 0) {
            frame.source = source;
        } else {
            ResultKt.throwOnFailure(frame.result);
        }
        while (frame.source.next() != null) {
            frame.count++;
            frame.index = 1;
            if (YieldKt.yield(frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return frame.count;
    }
}
