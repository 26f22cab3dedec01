package app.core;

import android.net.Uri;
import android.provider.MediaStore;

/** A MediaStore collection that files are saved into. */
public enum MediaType {
    PICTURES(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

    public final Uri collection;

    MediaType(Uri collection) {
        this.collection = collection;
    }
}
