package app.core;

/** An icon that was looked for; context names it in the "not found" message. */
public final class IconHolder {
    public final CharSequence context;

    public IconHolder(CharSequence context) {
        this.context = context;
    }
}
