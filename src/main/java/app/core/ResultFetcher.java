package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

/** Runs its task in the given call context and gives back the task's result to the caller. */
public final class ResultFetcher {
    public final Function0 task;

    public ResultFetcher(Function0 task) {
        this.task = task;
    }

    public Object fetch(CallContext context, Continuation cont) {
        ResultContinuation frame;
        if (cont instanceof ResultContinuation && (((ResultContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (ResultContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResultContinuation(this, cont);
        }
        if (frame.label == 0) {
            frame.context = context;
            frame.label = 1;
            // suspended or done, the task's outcome is the caller's
            return BuildersKt.withContext(context.dispatcher, (scope, c) -> task.invoke(), frame);
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }
}
