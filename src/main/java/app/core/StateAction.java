package app.core;

/** A state a screen task moves to: the holder of what it shows. */
public final class StateAction {
    public final Object holder;

    public StateAction(Object holder) {
        this.holder = holder;
    }
}
