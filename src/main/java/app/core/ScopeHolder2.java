package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A dialog's owner: the job its button launches and the scope it runs in. */
public final class ScopeHolder2 extends ScopeHolder {
    public ScopeHolder2(CoroutineScope scope, Runnable job) {
        super(scope, job);
    }
}
