package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** Tells its listeners once that the work it was handed to is canceled. */
public final class CancellationToken {
    private final List<Function0> listeners = new ArrayList<>();
    private boolean canceled;

    /** A listener added after the cancellation is told at once. */
    public void onCanceledRequested(Function0 listener) {
        synchronized (listeners) {
            if (!canceled) {
                listeners.add(listener);
                return;
            }
        }
        listener.invoke();
    }

    public void cancel() {
        List<Function0> toTell;
        synchronized (listeners) {
            if (canceled) {
                return;
            }
            canceled = true;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Function0 listener : toTell) {
            listener.invoke();
        }
    }
}
