package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Deferred;

/**
 * Awaits a deferred value and gives back its outcome as a Result: the value, or the failure as a
 * value instead of thrown (kotlin's runCatching around await).
 */
public final class Owner {
    public Object invoke(Deferred deferred, Continuation cont) {
        InvokeContinuation frame;
        if (cont instanceof InvokeContinuation && (((InvokeContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (InvokeContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new InvokeContinuation(this, cont);
        }
        try {
            if (frame.label == 0) {
                frame.label = 1;
                return deferred.await(frame);
            }
            ResultKt.throwOnFailure(frame.result);
            return frame.result;
        } catch (Throwable failure) {
            return ResultKt.createFailure(failure);
        }
    }
}
