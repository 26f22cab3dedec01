/*
 * Frame for ItemHandOver.handle that keeps the adapter, item, decoration and resumed value between
 * suspensions. Resuming calls handle with null for both leading arguments and this frame.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResultSlot extends BaseContinuation {
    /**
     * Acts as the resume label, and invokeSuspend sets its sign bit.
     */
    public int index;
    public Adapter adapter;
    public Object value;
    public LauncherItem cursor;
    public Decoration decoration;
    public final ItemHandOver handler;

    public ResultSlot(ItemHandOver handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sign bit marks this continuation as being resumed.
        this.index |= Integer.MIN_VALUE;
        return this.handler.handle(null, null, this);
    }
}
