/*
 * Holds the state of a suspended ParamsHandler.handle call: the target, a label and the last
 * result. On resumption it calls handle again with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

import dralalio.launcher.util.exception.PvException;

public final class ParamsContinuation extends BaseContinuation {
    public final ParamsHandler owner;
    public ParamsTarget target;
    public int label;
    public Object result;

    public ParamsContinuation(ParamsHandler owner, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws PvException {
        this.result = result;
        // Sets the top bit of label before re-entering handle, after the resumed result has been
        // stored.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
