package app.core;

import android.media.ExifInterface;

import java.io.IOException;

/** Reads the EXIF orientation tag (1 to 8) of an image. */
public final class OrientationReader {
    public static final boolean supportsOrientation = true;

    private final ReaderWrapper reader;
    private Integer orientation;

    public OrientationReader(ReaderWrapper reader) {
        this.reader = reader;
    }

    // The stream can be read once, so the tag is kept for later calls.
    public int readOrientation(int defaultValue) {
        if (orientation == null) {
            try {
                orientation = new ExifInterface(reader.stream)
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue);
            } catch (IOException e) {
                orientation = defaultValue;
            }
        }
        return orientation;
    }
}
