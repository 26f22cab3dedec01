package app.core;

import java.util.ArrayList;

// The registries an event is fanned out to, in order.
public final class EventDispatcher {
    public final ArrayList<ListenerEntry> items = new ArrayList<>();
}
