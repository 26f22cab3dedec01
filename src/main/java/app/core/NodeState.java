package app.core;

// A node holding the item key to resolve.
public final class NodeState {
    public final Object value;

    public NodeState(Object value) {
        this.value = value;
    }
}
