package app.core;

/** Colours of an icon: its shape's fill and the tint of its content (0 keeps the content's own). */
public final class IconStyle {
    public final int color;
    public final int tint;

    public IconStyle(int color, int tint) {
        this.color = color;
        this.tint = tint;
    }
}
