package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A job and the scope it is launched in. */
public final class ScopeHolder {
    public final CoroutineScope launchScope;
    public final Runnable job;

    public ScopeHolder(CoroutineScope launchScope, Runnable job) {
        this.launchScope = launchScope;
        this.job = job;
    }
}
