package app.core;

import android.content.Context;

/** A resource bound to a context, of the given kind. */
public final class ContextResource {
    public final Context context;
    public final int kind;

    public ContextResource(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
