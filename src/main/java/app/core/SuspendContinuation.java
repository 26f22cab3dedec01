/*
 * Holds the state of a suspended call in SuspendDispatcher: a label, a saved int, a Random and a
 * Drawable kept across suspension. Resuming stores the result and re-enters dispatchSuspend with
 * this object.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.util.Random;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends BaseContinuation {
    public final SuspendDispatcher owner;
    public Object result;
    public int label;
    public int savedInt;
    public Random random;
    public Drawable drawable;

    public SuspendContinuation(SuspendDispatcher owner, Continuation next) {
        super(next);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the owner's state machine that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatchSuspend(0, null, 0, null, this);
    }
}
