/*
 * A cancellation handler that cancels the held animator and ignores the cause. The animation
 * therefore stops as soon as the coroutine awaiting it is cancelled.
 */
package app.core;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 4: cancelling the waiting coroutine cancels its animator. */
public final class CancellationAction implements Function1<Throwable, Unit> {
    public final int kind;
    public final Animator animator;

    public CancellationAction(int kind, Animator animator) {
        this.kind = kind;
        this.animator = animator;
    }

    @Override
    public Unit invoke(Throwable cause) {
        animator.cancel();
        return Unit.INSTANCE;
    }
}
