package app.core;

import java.util.ArrayList;

/**
 * Listeners in the order they registered, guarded by lock (DispatchRunnable task 14 tells each of
 * a token's change; a terms state tells each of a new version).
 */
public final class ListenerRegistry {
    public final Object lock = new Object();
    public final ArrayList<Object> listeners = new ArrayList<>();

    public void addListener(Object listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }
}
