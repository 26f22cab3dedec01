package app.core;

/** A decoded image; sampled when it may be smaller than the source. */
public final class DecodedImage {
    public final DrawableHolder image;
    public final boolean sampled;

    public DecodedImage(DrawableHolder image, boolean sampled) {
        this.image = image;
        this.sampled = sampled;
    }
}
