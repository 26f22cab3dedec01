/*
 * Animator listener that, when its animation ends, puts a stored drawable on a floating action
 * button and then resumes a waiting coroutine with Unit.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Kind 2: when the button is edge-on, shows the icon it had before the toss and resumes. */
public final class SwapDrawableListener extends AnimatorListenerAdapter {
    public final Continuation<Unit> continuation;
    public final FloatingActionButton button;
    public final Drawable drawable;
    public final int kind;

    public SwapDrawableListener(Continuation<Unit> continuation, FloatingActionButton button, Drawable drawable, int kind) {
        this.continuation = continuation;
        this.button = button;
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The icon is set before resuming, so code after the suspension point already sees the new
        // drawable.
        button.setImageDrawable(drawable);
        continuation.resumeWith(Unit.INSTANCE);
    }
}
