package app.core;

import kotlinx.coroutines.intrinsics.UndispatchedKt;

public final class Undispatched {
    private Undispatched() {
    }

    /** Runs the block at once in the coroutine: its result, or the suspension marker. */
    public static Object run(ScopedContinuation coroutine, boolean alwaysThrow, Object receiver, BinaryFunction block) {
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block);
    }
}
