package app.core;

import java.util.ArrayList;

/** The listeners registered with a state, in the order they registered. */
public final class ListenerRegistry {
    public final ArrayList<Object> listeners = new ArrayList<>();
}
