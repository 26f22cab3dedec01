package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** What a dialog's dismissal does, by kind. 8: the updates-stopped notice counts as dismissed. */
public final class DismissAction implements Action {
    public final Object target;
    public final Continuation completion;
    public final int kind;

    public DismissAction(Object target, Continuation completion, int kind) {
        this.target = target;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        if (kind != 8) {
            throw new IllegalArgumentException("kind " + kind);
        }
        ((PageHolder) target).dismissed = true;
        return Unit.INSTANCE;
    }
}
