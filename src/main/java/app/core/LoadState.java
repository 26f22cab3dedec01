package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A dialog's owner: the job its button launches and the scope it runs in. */
public final class LoadState extends ScopeHolder {
    public LoadState(CoroutineScope scope, Runnable job) {
        super(scope, job);
    }
}
