package app.core;

import kotlin.coroutines.Continuation;

public final class ResultHolder extends BaseContinuation {
    public ValueSource source;
    public Value target;
    public Object value;
    public int label;
    public final Holder holder;

    public ResultHolder(Holder holder2, Continuation continuation) {
        super(continuation);
        this.holder = holder2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        Holder holder2 = this.holder;
        // Re-enters fetch with this frame so it continues from the recorded label, source and
        // target.
        return holder2.fetch(this);
    }
}
