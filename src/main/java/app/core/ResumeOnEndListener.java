package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Resumes the coroutine waiting for a coin toss when the toss ends. */
public final class ResumeOnEndListener implements Action {
    public final Continuation<Unit> continuation;

    public ResumeOnEndListener(Continuation<Unit> continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object toss) {
        continuation.resumeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
