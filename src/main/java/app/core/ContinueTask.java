package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The usage breaker setup's Continue button: saves the rule for the apps picked. */
public final class ContinueTask implements Action {
    private final UsageBreakerSetup setup;

    // completion and kind are the compiled lambda's; the save itself does not suspend.
    public ContinueTask(UsageBreakerSetup setup, Continuation completion, int kind) {
        this.setup = setup;
    }

    @Override
    public Object invoke(Object dialog) {
        setup.onContinue.invoke(setup.selectedApps);
        return Unit.INSTANCE;
    }
}
