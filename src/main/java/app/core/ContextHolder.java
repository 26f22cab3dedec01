package app.core;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Holds a context: the one the memory cache is sized for (heldContext), or that of a shown popup, which
 * dismiss closes.
 */
public final class ContextHolder {
    public final Object heldContext;
    public final Context context;
    public final DialogInterface popup;

    public ContextHolder(Object heldContext) {
        this.heldContext = heldContext;
        this.context = null;
        this.popup = null;
    }

    public ContextHolder(Context context, DialogInterface popup) {
        this.heldContext = context;
        this.context = context;
        this.popup = popup;
    }

    public void dismiss() {
        popup.dismiss();
    }
}
