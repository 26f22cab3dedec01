/*
 * Coroutine body that prepares the environment's sink with a true flag and a size of 8192, then
 * shows the media-section permission prompt through its tip manager. Each invoke runs a new copy
 * of itself on the continuation it is passed, so the captured environment and variant are shared
 * by every run.
 */
package app.core;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ClearTask extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MediaSectionState environment;
    /**
     * Zero means prepare and prompt only; any other value also empties the environment's pending
     * entries before doing the same.
     */
    public final int variant;

    public ClearTask(MediaSectionState environment, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.environment = environment;
    }

    @Override
    public final Object invoke(Object mainResult, Object obj2, Object continuation) {
        // Runs a fresh ClearTask on the given continuation, mapping any nonzero variant to 1. The
        // result is always Unit, whatever the inner call returns.
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MediaSectionState environment = this.environment;
        switch (variant) {
            case 0:
                new ClearTask(environment, (Continuation) continuation, 0).invokeSuspend(unit);
                break;
            default:
                new ClearTask(environment, (Continuation) continuation, 1).invokeSuspend(unit);
                break;
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        MediaSectionState environment = this.environment;
        switch (this.variant) {
            case 0:
                // Throws NullPointerException if the coroutine is resumed with null, before the
                // sink or prompt is touched.
                Objects.requireNonNull(result);
                ((BufferedSink) environment.sink).prepare(true, 8192L);
                // Dispatch comes after prepare, so the prompt sees the sink already prepared.
                environment.tipManager.dispatch(PromptType.MEDIA_SECTION_PERMISSION_PROMPT,
                        environment);
                break;
            default:
                // this variant also drops the pending entries first
                Objects.requireNonNull(result);
                environment.pending.clear();
                ((BufferedSink) environment.sink).prepare(true, 8192L);
                environment.tipManager.dispatch(PromptType.MEDIA_SECTION_PERMISSION_PROMPT,
                        environment);
                break;
        }
        return unit;
    }
}
