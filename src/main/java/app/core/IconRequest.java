package app.core;

/** An icon asked for at a screen density (dpi). */
public final class IconRequest {
    public final int density;

    public IconRequest(int density) {
        this.density = density;
    }
}
