package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A controller's block, run by its database in one transaction; what kind 0 does is not known yet. */
public final class ControllerAction implements Function1<Object, Object> {
    public final ControllerHolder holder;
    public final int kind;

    public ControllerAction(ControllerHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        return Unit.INSTANCE;
    }
}
