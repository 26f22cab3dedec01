package app.core;

/** An alert dialog's look: its style, theme overlay and accent. */
public final class StyleConfig {
    public final int style;
    public final int theme;
    public final Object accent;

    public StyleConfig(int style, int theme, Object accent) {
        this.style = style;
        this.theme = theme;
        this.accent = accent;
    }
}
