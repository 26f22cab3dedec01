package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A dialog's primary button, by kind. 12: the theme tip opens the themes. 14: the usage data is copied. */
public final class InviteAction implements Action {
    public final Object first;
    public final Object second;
    public final Continuation completion;
    public final int kind;

    public InviteAction(Object first, Object second, Continuation completion, int kind) {
        this.first = first;
        this.second = second;
        this.completion = completion;
        this.kind = kind;
    }

    public InviteAction(Object first, Continuation completion, int kind) {
        this(first, null, completion, kind);
    }

    @Override
    public Object invoke(Object dialog) {
        switch (kind) {
            case 12:
                ((ThemeTipHost) first).openThemes((View) second);
                break;
            case 14:
                TextActions.apply(((DialogBuilder) dialog).context, (String) first);
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
