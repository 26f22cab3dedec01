package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Cancels its source's task when the token is canceled; a task already complete stays as it is. */
public final class CancellationListener implements Function0 {
    public final TaskCompletionSource source;

    public CancellationListener(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        source.task.trySetCanceled();
        return Unit.INSTANCE;
    }
}
