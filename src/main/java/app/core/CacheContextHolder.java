package app.core;

import android.content.Context;

/** The context whose cache directory holds the downloaded-animation cache. */
public final class CacheContextHolder {
    public final Context context;

    public CacheContextHolder(Context context) {
        this.context = context;
    }
}
