package app;

import kotlinx.coroutines.CoroutineScope;

// Restores a backup: the scope its launched block runs in.
public final class Restorer {
    public final CoroutineScope scope;

    public Restorer(CoroutineScope scope) {
        this.scope = scope;
    }
}
