package app.core;

/** How a decoded image is to be mirrored and turned to show upright. */
public final class Orientation {
    public static final Orientation NONE = new Orientation(false, 0);

    public final boolean flip;
    public final int rotation;

    public Orientation(boolean flip, int rotation) {
        this.flip = flip;
        this.rotation = rotation;
    }
}
