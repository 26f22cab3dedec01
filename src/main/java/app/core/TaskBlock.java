package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// The block of a resolver's session: its owner, its completion and the kind of work it does; or
// (kind 7) a dialog's lifecycle task, launched in its controller's scope.
public final class TaskBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Resolver owner;
    public final Continuation completion;
    public final int kind;
    public final LifecycleTask task;

    public TaskBlock(Resolver owner, Continuation completion, int kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
        this.task = null;
    }

    public TaskBlock(LifecycleTask task, LifecycleController controller, Continuation completion, int kind) {
        this.owner = null;
        this.completion = completion;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return task.run(continuation);
    }
}
