package app.core;

/** An icon shape: its drawable resource and its tint. */
public final class Shape {
    public final int iconRes;
    public final int style;

    public Shape(int iconRes, int style) {
        this.iconRes = iconRes;
        this.style = style;
    }
}
