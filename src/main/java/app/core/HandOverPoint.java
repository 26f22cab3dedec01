package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Where a suspend call waits until another hands a value over with offer. */
public abstract class HandOverPoint {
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

    // Parks the frame until the next offer.
    protected final Object await(Continuation frame) {
        waiter = frame;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
