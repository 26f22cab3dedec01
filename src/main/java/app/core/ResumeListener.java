/*
 * Bridges an animator's end callback to a suspended coroutine, which resumes with Unit when the
 * animation ends.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Kind 0: resumes the coroutine waiting for an animator when it ends. */
public final class ResumeListener extends AnimatorListenerAdapter {
    public final Continuation<Unit> continuation;
    public final int kind;

    public ResumeListener(Continuation<Unit> continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls this after a cancel, so a cancelled animation resumes the waiting
        // coroutine as well.
        continuation.resumeWith(Unit.INSTANCE);
    }
}
