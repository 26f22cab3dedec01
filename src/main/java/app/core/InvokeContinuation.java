/*
 * Continuation for a call into the owner's invoke. Resuming it records the incoming result, marks
 * label and calls owner.invoke again with null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class InvokeContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final Owner owner;

    public InvokeContinuation(Owner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE keeps the lower bits of label intact, so its step value
        // survives; for example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.invoke(null, this);
        // The suspended marker passes through unchanged. Any other outcome is wrapped in BoxedResult.
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : new BoxedResult(outcome);
    }
}
