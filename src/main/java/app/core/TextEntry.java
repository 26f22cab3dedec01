package app.core;

/** Text that may carry U+0017 marks, which the dispatcher strips before it is shown. */
public final class TextEntry {
    public final String text;

    public TextEntry(String text) {
        this.text = text;
    }
}
