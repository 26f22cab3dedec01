/*
 * Holds one Android Context, fixed at construction by its final field.
 */
package app.core;

import android.content.Context;

public final class ContextRef {
    public final Context context;

    public ContextRef(Context context) {
        this.context = context;
    }
}
