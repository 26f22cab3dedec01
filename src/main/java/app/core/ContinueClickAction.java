package app.core;

import kotlin.coroutines.Continuation;

/** The Continue button of an Anycons customize dialog (kinds 2 to 5): it hands on to the flow's Continue action. */
public final class ContinueClickAction implements Action {
    public final ContinueAction onContinue;
    public final int kind;

    public ContinueClickAction(ContinueAction onContinue, Continuation completion, int kind) {
        this.onContinue = onContinue;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        return onContinue.invoke(dialog);
    }
}
