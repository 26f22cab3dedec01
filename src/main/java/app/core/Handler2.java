package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A hand-over point for an item of an adapter: handle keeps the adapter and item in its frame
 * (ResultSlot) and suspends until offer hands it a value, which handle then gives back.
 */
public final class Handler2 {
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

    public Object handle(Adapter adapter, LauncherItem cursor, Continuation cont) {
        ResultSlot frame;
        if (cont instanceof ResultSlot && (((ResultSlot) cont).index & Integer.MIN_VALUE) != 0) {
            frame = (ResultSlot) cont;
            frame.index -= Integer.MIN_VALUE;
        } else {
            frame = new ResultSlot(this, cont);
        }
        if (frame.index == 0) {
            frame.adapter = adapter;
            frame.cursor = cursor;
            frame.index = 1;
            waiter = frame;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        ResultKt.throwOnFailure(frame.value);
        return frame.value;
    }
}
