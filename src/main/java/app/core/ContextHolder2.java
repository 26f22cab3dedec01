package app.core;

import android.content.Context;

/**
 * Holds a single Context and has no behavior of its own.
 */
public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
