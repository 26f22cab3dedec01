/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls the
 * delegate's invoke again with null, false and itself, returning whatever that call returns.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class DelegatingContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final Delegate delegate;
    public LinkAction linkAction;

    public DelegatingContinuation(Delegate delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, false, this);
    }
}
