package app.core;

/** Names one watched value. */
public final class Token {
    public final String key;

    public Token(String key) {
        this.key = key;
    }
}
