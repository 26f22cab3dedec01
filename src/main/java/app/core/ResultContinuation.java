package app.core;

/* Stores the resumed result and hands control back to its owner. */
public final class ResultContinuation extends BaseContinuation {
    public final SuspendOwner owner;
    public Object result;
    public int label;

    public ResultContinuation(SuspendOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The result is stored before resuming so the owner can read it from this continuation.
        this.result = value;
        // Sets the sign bit of label and keeps its lower bits.
        label |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
