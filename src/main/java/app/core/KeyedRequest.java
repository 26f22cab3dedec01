package app.core;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * A value saved under key in store. stateRef holds the latest value, marked while it is not yet
 * saved, so that many quick changes end in one save.
 */
public final class KeyedRequest {
    public final Store store;
    public final String key;
    public final AtomicMarkableReference<String> stateRef = new AtomicMarkableReference<>(null, false);

    public KeyedRequest(Store store, String key) {
        this.store = store;
        this.key = key;
    }
}
