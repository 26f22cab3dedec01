package app.core;

import android.graphics.Bitmap;

/** An image to be saved. */
public final class ImageData {
    public final Bitmap bitmap;

    public ImageData(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
