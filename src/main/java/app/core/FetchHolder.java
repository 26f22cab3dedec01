package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A dialog's owner: the job its button launches and the scope it runs in. */
public final class FetchHolder extends ScopeHolder {
    public FetchHolder(CoroutineScope scope, Runnable job) {
        super(scope, job);
    }
}
