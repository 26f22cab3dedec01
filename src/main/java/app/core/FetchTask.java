package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A dialog's fetch (kind 0): its owner's job runs in the owner's scope. */
public final class FetchTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final FetchHolder holder;
    public final int kind;

    public FetchTask(FetchHolder holder, Continuation completion, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        holder.job.run();
        return Unit.INSTANCE;
    }
}
