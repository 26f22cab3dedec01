package app.core;

import kotlin.Unit;

/** The "select leisure apps" row: opens the app picker in the selection mode the setup allows. */
public final class AppSelectionAction implements Action {
    private final boolean multiSelection;
    private final UsageBreakerSetup setup;

    // kind: the lambda's slot in the compiled table; this class has one job.
    public AppSelectionAction(boolean multiSelection, UsageBreakerSetup setup, int kind) {
        this.multiSelection = multiSelection;
        this.setup = setup;
    }

    @Override
    public Object invoke(Object dialog) {
        setup.navigation.invoke(multiSelection);
        return Unit.INSTANCE;
    }
}
