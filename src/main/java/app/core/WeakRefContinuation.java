/*
 * Holds the state of a suspended ReferenceResolver.resolve call: a weak reference, a label, the
 * result, bits and a yield flag. On resumption it calls resolve again with null, false and itself.
 */
package app.core;

import java.lang.ref.WeakReference;

import kotlin.coroutines.Continuation;

public final class WeakRefContinuation extends BaseContinuation {
    public final ReferenceResolver owner;
    public WeakReference ref;
    public int label;
    public Object result;
    public int bits;
    public boolean yieldFirst;

    public WeakRefContinuation(ReferenceResolver owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set after the result is stored and before resolve is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, false, this);
    }
}
