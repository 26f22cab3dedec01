package app.core;

import java.util.ArrayList;

/** Change listeners, guarded by lock; DispatchRunnable task 14 tells each of a token's change. */
public final class ListenerRegistry {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();

    public void register(ChangeListener2 listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }
}
