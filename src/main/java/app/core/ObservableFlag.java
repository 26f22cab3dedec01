package app.core;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/** LiveData whose value is computed in its owner's scope once it has been flagged. */
public final class ObservableFlag extends LiveData<Object> {
    public final AtomicBoolean launched = new AtomicBoolean();
    public final ScopeOwner owner;
    // The context the computation is launched with.
    public final CoroutineContext context;
    public final Function0<Object> compute;

    public ObservableFlag(ScopeOwner owner, CoroutineContext context, Function0<Object> compute) {
        this.owner = owner;
        this.context = context;
        this.compute = compute;
    }

    // Runs off the main thread, so the value is posted.
    public void refresh() {
        postValue(compute.invoke());
    }
}
