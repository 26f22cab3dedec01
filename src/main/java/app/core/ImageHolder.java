package app.core;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a home-list row that is a single image. */
public final class ImageHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
