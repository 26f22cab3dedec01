package app.core;

import kotlin.Unit;

/** A dialog button's action; kind 13 is "Continue" of the purchase e-mail alert. */
public final class ContinueAction implements Action {
    public final Object state;
    public final int kind;

    public ContinueAction(Object state, Object unused, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        ((LookupState) state).enterEmail.invoke();
        return Unit.INSTANCE;
    }
}
