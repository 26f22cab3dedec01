package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The credits screen's session: its credits store, current credits data and coroutine scope. */
public final class CreditsSession {
    public final CreditsStore store;
    public final CreditsData data;
    public final CoroutineScope scope;

    public CreditsSession(CreditsStore store, CreditsData data, CoroutineScope scope) {
        this.store = store;
        this.data = data;
        this.scope = scope;
    }
}
