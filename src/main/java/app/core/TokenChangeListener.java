package app.core;

import kotlin.jvm.functions.Function2;

/** Told that the value under a token changed; local is true for changes made in this process. */
public final class TokenChangeListener {
    private final Function2 action;

    public TokenChangeListener(Function2 action) {
        this.action = action;
    }

    public void onChange(Token token, boolean local) {
        action.invoke(token, local);
    }
}
