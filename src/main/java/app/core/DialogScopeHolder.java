package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A dialog's owner: the job its button launches and the scope it runs in. */
public final class DialogScopeHolder extends ScopeHolder {
    public DialogScopeHolder(CoroutineScope scope, Runnable job) {
        super(scope, job);
    }
}
