package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Kind 28: the theme source that it is handed works the theme out again (the text colour changed). */
public final class WrapperLambda implements Function1 {
    public final Object owner;
    public final int kind;

    public WrapperLambda(Object owner, Continuation completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 28) {
            throw Preconditions.create(kind);
        }
        ((ThemeSource) value).onThemeChanged();
        return Unit.INSTANCE;
    }
}
