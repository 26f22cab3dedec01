package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The status bar guard of a window's content: the anchor view kept below the status bar, the
 * guard view drawn behind it, and the rects reused by each inset pass.
 */
public final class SnackbarState {
    public final Context context;
    public final ViewGroup parent;
    public final View anchor;
    // True when the content is laid out under the status bar, so the top inset is not consumed.
    public final boolean extendsUnderStatus;
    public View statusGuard;
    public Rect contentInsets;
    public Rect tempInsets;

    public SnackbarState(Context context, ViewGroup parent, View anchor, boolean extendsUnderStatus) {
        this.context = context;
        this.parent = parent;
        this.anchor = anchor;
        this.extendsUnderStatus = extendsUnderStatus;
    }
}
