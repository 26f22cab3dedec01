package app.core;

import java.util.ArrayList;
import java.util.List;

/** The observers registered with a host. */
public final class ObserverList {
    public final List<RegisteredObserver> observers = new ArrayList<>();

    public void unregister(RegisteredObserver observer) {
        observers.remove(observer);
    }
}
