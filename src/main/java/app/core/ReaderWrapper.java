package app.core;

import java.io.InputStream;

/** The stream that an image's EXIF data is read from. */
public final class ReaderWrapper {
    public final InputStream stream;

    public ReaderWrapper(InputStream stream) {
        this.stream = stream;
    }
}
