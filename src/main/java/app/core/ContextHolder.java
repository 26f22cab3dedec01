package app.core;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Holds a context: the one the memory cache is sized for (taskId), or that of a shown popup, which
 * dismiss closes.
 */
public final class ContextHolder {
    public final Object taskId;
    public final Context context;
    public final DialogInterface popup;

    public ContextHolder(Object taskId) {
        this.taskId = taskId;
        this.context = null;
        this.popup = null;
    }

    public ContextHolder(Context context, DialogInterface popup) {
        this.taskId = context;
        this.context = context;
        this.popup = popup;
    }

    public void dismiss() {
        popup.dismiss();
    }
}
