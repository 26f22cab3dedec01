package app.core;

/** Told that the value under a token changed; local is true for changes made in this process. */
public final class TokenChangeListener {
    private final BiCallback action;

    public TokenChangeListener(BiCallback action) {
        this.action = action;
    }

    public void onChange(Token token, boolean local) {
        action.invoke(token, local);
    }
}
