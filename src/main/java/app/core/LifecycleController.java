package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A dialog's owner whose job waits on the app's lifecycle: the lifecycle, the scope and the job. */
public final class LifecycleController {
    public final LifecycleHolder lifecycle;
    public final CoroutineScope scope;
    public final Runnable job;

    public LifecycleController(LifecycleHolder lifecycle, CoroutineScope scope, Runnable job) {
        this.lifecycle = lifecycle;
        this.scope = scope;
        this.job = job;
    }
}
