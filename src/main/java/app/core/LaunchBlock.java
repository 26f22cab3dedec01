package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine body that runs a ScopeHolder's job in its scope. */
public final class LaunchBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ScopeHolder holder;
    public final Continuation completion;
    public final int kind;

    public LaunchBlock(ScopeHolder holder, Continuation completion, int kind) {
        this.holder = holder;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        holder.job.run();
        return Unit.INSTANCE;
    }
}
