package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** What a dialog's dismissal does, by kind. 9: the theme tip counts as seen. */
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
        if (kind != 9) {
            throw new IllegalArgumentException("kind " + kind);
        }
        ((ThemeTipHost) target).tipSeen = true;
        return Unit.INSTANCE;
    }
}
