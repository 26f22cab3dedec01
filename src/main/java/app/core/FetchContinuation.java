/*
 * Frame for Holder.fetch that stores the source, target and resumed value across suspensions.
 * Resuming re-enters fetch with this frame so it continues from its label.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends BaseContinuation {
    public ValueSource source;
    public Value target;
    public Object value;
    public int label;
    public final Holder holder;

    public FetchContinuation(Holder holder, Continuation continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.holder.fetch(this);
    }
}
