package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** A model with the scope its work runs in and its running job, if any. */
public final class ScopedModel {
    public final CoroutineScope scope;
    public Job job;

    public ScopedModel(CoroutineScope scope) {
        this.scope = scope;
    }
}
