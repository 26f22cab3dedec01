/*
 * A two-state suspend block. On its first run it calls LinkItem.callSuperConvertSuspend with the
 * item, the context and the flag. It returns that call's value, either at once or after the
 * coroutine resumes.
 */
package app.core;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The block that LinkItem runs under withContext: the ActionItem conversion of the item. */
public final class ConvertLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public final LinkItem item;
    public final Context ctx;
    public final boolean flag;
    /**
     * The state of the block: 0 before the call is made, 1 after it.
     */
    int label;

    public ConvertLambda(LinkItem item, Context ctx, boolean flag, Continuation completion, int arity) {
        super(arity, completion);
        this.item = item;
        this.ctx = ctx;
        this.flag = flag;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance with the same captured values, so label starts again at
        // 0.
        return new ConvertLambda(item, ctx, flag, completion, getArity());
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> cont) {
        // The scope is passed on but the block does not read it.
        return ((ConvertLambda) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                // returns COROUTINE_SUSPENDED when the action suspends; the runtime resumes at 1
                return LinkItem.callSuperConvertSuspend(item, ctx, flag, this);
            }
            case 1:
                ResultKt.throwOnFailure(result);
                // On resume, result holds the value the conversion produced, which becomes the
                // block's own result.
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
