package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** What an image is decoded for: the target size and the decode options set for it. */
public final class DecodeConfig {
    public final Context context;
    public final Dimensions size;
    public final ScaleType scaleType;
    // 2: never enlarge beyond the decoded size
    public final int scalingMode;
    public final Map<Object, Object> extras = new HashMap<>();

    public DecodeConfig(Context context, Dimensions size, ScaleType scaleType, int scalingMode) {
        this.context = context;
        this.size = size;
        this.scaleType = scaleType;
        this.scalingMode = scalingMode;
    }
}
