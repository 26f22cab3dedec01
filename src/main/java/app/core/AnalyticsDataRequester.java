package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** Asks for a copy of the user's analytics data; the request runs while its dialog shows. */
public final class AnalyticsDataRequester {
    // Set by whoever starts the request.
    public Job request;

    public void cancel() {
        if (request != null) {
            request.cancel((CancellationException) null);
        }
    }
}
