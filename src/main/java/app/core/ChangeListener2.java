package app.core;

/** Told that the value under a token changed; local is true for changes made in this process. */
public final class ChangeListener2 {
    private final Callback3 action;

    public ChangeListener2(Callback3 action) {
        this.action = action;
    }

    public void onChange(Token token, boolean local) {
        action.invoke(token, local);
    }
}
