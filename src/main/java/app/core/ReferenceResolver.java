package app.core;

import java.lang.ref.WeakReference;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.YieldKt;

/**
 * Holds its target only weakly while it lets other coroutines run, then gives back what is left
 * of it: the target, or null once it has been collected.
 */
public final class ReferenceResolver {
    public Object resolve(Object target, boolean yieldFirst, Continuation cont) {
        WeakRefContinuation frame;
        if (cont instanceof WeakRefContinuation && (((WeakRefContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (WeakRefContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new WeakRefContinuation(this, cont);
        }
        if (frame.label == 0) {
            frame.ref = new WeakReference(target);
            frame.yieldFirst = yieldFirst;
            if (yieldFirst) {
                frame.label = 1;
                Object step = YieldKt.yield(frame);
                if (step == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return step;
                }
            }
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.ref.get();
    }
}
