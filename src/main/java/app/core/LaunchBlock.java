package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Coroutine bodies: kind 0 computes an ObservableFlag's value, the others run a ScopeHolder's job. */
public final class LaunchBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ScopeHolder holder;
    public final ObservableFlag flag;
    public final Continuation completion;
    public final int kind;

    public LaunchBlock(ScopeHolder holder, Continuation completion, int kind) {
        this.holder = holder;
        this.flag = null;
        this.completion = completion;
        this.kind = kind;
    }

    public LaunchBlock(ObservableFlag flag, Continuation completion, int kind) {
        this.holder = null;
        this.flag = flag;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        if (kind == 0) {
            flag.refresh();
        } else {
            holder.job.run();
        }
        return Unit.INSTANCE;
    }
}
