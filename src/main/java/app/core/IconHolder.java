package app.core;

/** An icon that was looked for; iconName names it in the "not found" message. */
public final class IconHolder {
    public final CharSequence iconName;

    public IconHolder(CharSequence iconName) {
        this.iconName = iconName;
    }
}
