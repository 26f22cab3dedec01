package app.core;

import java.util.function.BiFunction;

// A listener and the value registered with it; it gets each event with that value.
public final class ListenerEntry {
    public final BiFunction target;
    public final Object value;

    public ListenerEntry(BiFunction target, Object value) {
        this.target = target;
        this.value = value;
    }
}
