package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine body that a settings row launches in its owner's scope. Kind 21 is the credits
 * session's job (EventFilter); no caller tells of work beyond the launch, so it completes.
 */
public final class JobTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Object owner;
    public final Continuation completion;
    public final int kind;

    public JobTask(Object owner, Continuation completion, int kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
