package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Applies the accent to the app's theme again (kind 3); force tells the listeners even if nothing changed. */
public final class AccentRefreshTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final AccentHolder holder;
    public final boolean force;
    public final int kind;

    public AccentRefreshTask(AccentHolder holder, boolean force, Continuation completion, int kind) {
        this.holder = holder;
        this.force = force;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        ThemeManager.applyWithDefaults(holder.manager, force, true, holder.accent, null, 8);
        return Unit.INSTANCE;
    }
}
