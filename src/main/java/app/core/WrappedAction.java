package app.core;

/** A row action handed on to the action it wraps; kind is the caller's row style. */
public final class WrappedAction implements Action {
    public final int kind;
    public final Action action;

    public WrappedAction(int kind, Action action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object clicked) {
        return action.invoke(clicked);
    }
}
