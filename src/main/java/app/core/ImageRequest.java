package app.core;

/** An image to decode and what to decode it for. */
public final class ImageRequest {
    public final DecodeConfig size;
    public final ImageSource source;

    public ImageRequest(DecodeConfig size, ImageSource source) {
        this.size = size;
        this.source = source;
    }
}
