package app.core;

/**
 * A format argument and how DragCallback.formatString shows it: 0 plain, 1 monospace, 2 italic,
 * 3 shade colour, 4 already formatted text, 5 bold.
 */
public final class FormatArg {
    public final int kind;
    public final CharSequence value;

    public FormatArg(int kind, CharSequence value) {
        this.kind = kind;
        this.value = value;
    }
}
