package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A home-screen section's state: the scope its work runs in. */
public class EnvironmentBase {
    public final CoroutineScope scope;

    public EnvironmentBase(CoroutineScope scope) {
        this.scope = scope;
    }
}
