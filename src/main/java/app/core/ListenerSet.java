package app.core;

import java.util.LinkedHashSet;

/** The objects registered on an owner; Kotlin adds and removes them with += and -=. */
public final class ListenerSet {
    public final LinkedHashSet<Object> listeners = new LinkedHashSet<>();

    public void plusAssign(Object listener) {
        listeners.add(listener);
    }

    public void minusAssign(Object listener) {
        listeners.remove(listener);
    }

    public boolean isEmpty() {
        return listeners.isEmpty();
    }
}
