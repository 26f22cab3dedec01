package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Listens to a model's navigation (kind 3): when the screen changes, the model is cleared. */
public final class NavigationAction implements Function1<Object, Unit> {
    public final ModelHolder holder;
    public final int kind;

    public NavigationAction(ModelHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object entry) {
        holder.clear();
        return Unit.INSTANCE;
    }
}
