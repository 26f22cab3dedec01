package app.core;

/** Text being parsed and how far the parser has read. */
public final class Input {
    public final String source;
    public int position;

    public Input(String source) {
        this.source = source;
    }

    public String readRest() {
        return source.substring(position);
    }
}
