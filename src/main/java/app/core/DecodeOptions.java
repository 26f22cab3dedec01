package app.core;

import android.graphics.Bitmap;

/** The decode options an image request may set; each key's payload is its default. */
public final class DecodeOptions {
    private DecodeOptions() {}

    public static final TypedHolder SPACE_KEY = new TypedHolder(0, (Object) null);
    public static final TypedHolder PREMULTIPLIED_KEY = new TypedHolder(0, Boolean.TRUE);
    public static final TypedHolder CONFIG_KEY = new TypedHolder(0, Bitmap.Config.ARGB_8888);
    public static final TypedHolder ALLOW_RGB565_KEY = new TypedHolder(0, Boolean.FALSE);
}
