package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Owns the scope its work is launched in. */
public final class ScopeOwner {
    public final CoroutineScope scope;

    public ScopeOwner(CoroutineScope scope) {
        this.scope = scope;
    }
}
