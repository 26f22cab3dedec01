package app.core;

/** A size in pixels; 0 or less on a side means that side is not limited. */
public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
