/*
 * A coroutine body that starts the activity class named by the screen reference's target, with the
 * themed activity as the context, and returns Unit without suspending.
 */
package app.core;

import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Opens a screen over an activity (kind 20). */
public final class ActivityTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ScreenRef ref;
    public final BaseThemedActivity activity;
    public final int kind;

    public ActivityTask(ScreenRef ref, BaseThemedActivity activity, Continuation completion, int kind) {
        this.ref = ref;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The intent names the target class with the activity as its context, and no extra flags
        // are set on it.
        activity.startActivity(new Intent(activity, ref.target));
        return Unit.INSTANCE;
    }
}
