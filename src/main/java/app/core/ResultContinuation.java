package app.core;

import kotlin.coroutines.Continuation;

/* Stores the resumed result and hands control back to its owner. */
public final class ResultContinuation extends BaseContinuation {
    public final SuspendOwner owner;
    public final ResultFetcher fetcher;
    public CallContext context;
    public Object result;
    public int label;
    public String tag;
    public int bits;

    public ResultContinuation(SuspendOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
        this.fetcher = null;
    }

    public ResultContinuation(ResultFetcher fetcher, Continuation completion) {
        super(completion);
        this.owner = null;
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The result is stored before resuming so the owner can read it from this continuation.
        this.result = value;
        // Sets the sign bit of label and keeps its lower bits. Setting the top bit of label tells
        // fetch it is resuming with this continuation rather than being called anew.
        label |= Integer.MIN_VALUE;
        return owner != null ? owner.resume(this) : this.fetcher.fetch(null, this);
    }
}
