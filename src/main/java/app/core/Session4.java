package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The credits screen's session: its credits store, current credits data and coroutine scope. */
public final class Session4 {
    public final CreditsStore store;
    public final CreditsData data;
    public final CoroutineScope elements;

    public Session4(CreditsStore store, CreditsData data, CoroutineScope elements) {
        this.store = store;
        this.data = data;
        this.elements = elements;
    }
}
