package app.core;

import android.widget.ImageView;

/** An image preview that slides in over the sheet. */
public final class ImagePreview {
    public final ImageView image;

    public ImagePreview(ImageView image) {
        this.image = image;
    }
}
