package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A home-screen section's state: the scope its work runs in. */
public class SectionState {
    public final CoroutineScope scope;

    public SectionState(CoroutineScope scope) {
        this.scope = scope;
    }
}
