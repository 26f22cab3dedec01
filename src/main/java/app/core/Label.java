package app.core;

/** The name that a scope's coroutines carry, for debugging. */
public final class Label {
    public final String name;

    public Label(String name) {
        this.name = name;
    }
}
