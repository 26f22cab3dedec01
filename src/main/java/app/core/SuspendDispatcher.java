/*
 * Suspends a coroutine for a random pause, then returns the given drawable; a resumed call skips
 * the pause and only checks the stored result.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.util.Random;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/** Hands a drawable on after a random pause of up to maxDelayMillis, so that reveals don't all start at once. */
public final class SuspendDispatcher {
    public Object dispatchSuspend(int maxDelayMillis, Random random, int unused, Drawable drawable, Continuation cont) {
        SuspendContinuation frame;
        // A frame of this call with the sign bit set in its label is being resumed, so the bit is
        // cleared and the frame reused instead of wrapping cont again.
        if (cont instanceof SuspendContinuation && (((SuspendContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation(this, cont);
        }
        if (frame.label == 0) {
            frame.savedInt = maxDelayMillis;
            frame.random = random;
            frame.drawable = drawable;
            frame.label = 1;
            // nextInt(maxDelayMillis + 1) yields 0 through maxDelayMillis inclusive, e.g. 0..300
            // for 300.
            if (DelayKt.delay(random.nextInt(maxDelayMillis + 1), frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else {
            ResultKt.throwOnFailure(frame.result);
        }
        return frame.drawable;
    }
}
