package app.core;

/** A format argument and the typeface style (android.graphics.Typeface constants) it is shown in. */
public final class FormatArg {
    public final int style;
    public final CharSequence text;

    public FormatArg(int style, CharSequence text) {
        this.style = style;
        this.text = text;
    }
}
