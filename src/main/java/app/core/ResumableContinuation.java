/*
 * Holds one suspension of SuspendOwner.resume: invokeSuspend saves the incoming result, marks
 * resumeFlags, then calls resume again with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends BaseContinuation {
    public int label;
    public int resumeFlags;
    public Object result;
    public final SuspendOwner owner;

    public ResumableContinuation(SuspendOwner suspendOwner, Continuation completion) {
        super(completion);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit and keeps the lower bits; for example, flags 0 become
        // Integer.MIN_VALUE.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
