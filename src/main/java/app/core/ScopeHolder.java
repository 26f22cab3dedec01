package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A job and the scope it is launched in (a dialog's button launches it there too). */
public class ScopeHolder {
    public final CoroutineScope scope;
    public final Runnable job;

    public ScopeHolder(CoroutineScope scope, Runnable job) {
        this.scope = scope;
        this.job = job;
    }
}
