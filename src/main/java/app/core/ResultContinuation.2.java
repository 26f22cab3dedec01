package app.core;

public final class ResultContinuation extends ContinuationImpl {
    public final ResultFetcher owner;
    public CallContext context;
    public int label;
    public String tag;
    public int bits;
    public Object result;

    public ResultContinuation(ResultFetcher owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells fetch it is resuming with this continuation rather
        // than being called anew.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
