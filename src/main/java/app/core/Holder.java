package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Reads its source off the caller's thread and keeps what it read in its target. */
public final class Holder {
    public final ValueSource source;
    public final Value target;

    public Holder(ValueSource source, Value target) {
        this.source = source;
        this.target = target;
    }

    public Object fetch(Continuation cont) {
        FetchContinuation frame;
        // A FetchContinuation whose label has the sign bit set is taken as a resumption of this
        // call. The bit is cleared so the label holds the plain state again.
        if (cont instanceof FetchContinuation && (((FetchContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (FetchContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FetchContinuation(this, cont);
        }
        Object read;
        if (frame.label == 0) {
            // Source and target go into the frame, so the resumed call writes to the same target
            // even if it runs on a fresh stack.
            frame.source = source;
            frame.target = target;
            frame.label = 1;
            ValueSource from = source;
            // The read runs on the IO dispatcher. If it suspends, fetch is entered again later
            // with label 1.
            read = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> from.read(), frame);
            if (read == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return read;
            }
        } else {
            // A read that failed rethrows here, and the target is left unchanged.
            ResultKt.throwOnFailure(frame.value);
            read = frame.value;
        }
        // Target is updated only once a read has succeeded, on whatever thread resumed the
        // coroutine.
        frame.target.current = read;
        return read;
    }
}
