package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Cancelling the analytics data dialog stops the request. */
public final class DataRequestTask implements Action {
    private final AnalyticsDataRequester requester;

    // completion and kind are the compiled lambda's; cancelling does not suspend.
    public DataRequestTask(AnalyticsDataRequester requester, Continuation completion, int kind) {
        this.requester = requester;
    }

    @Override
    public Object invoke(Object dialog) {
        requester.cancel();
        return Unit.INSTANCE;
    }
}
