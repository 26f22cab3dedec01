package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * What a dialog's dismissal does, by kind. 8: the updates-stopped notice counts as dismissed.
 * 9: the theme tip counts as seen.
 */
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
        switch (kind) {
            case 8:
                ((PageHolder) target).dismissed = true;
                break;
            case 9:
                ((ThemeTipHost) target).tipSeen = true;
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
