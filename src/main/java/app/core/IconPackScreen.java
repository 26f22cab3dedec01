package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;

/**
 * The Anycons setup screen that opens the customize dialog: its context, its Continue option, its
 * footer, and its preview, which draws the screen's items in the style being edited.
 */
public final class IconPackScreen {
    public final Context context;
    public final ContinueState state;
    public final DialogBuilder.Footer footer;
    // Called with the previewed items and the style being edited.
    public final Function2 preview;

    public IconPackScreen(Context context, ContinueState state, DialogBuilder.Footer footer, Function2 preview) {
        this.context = context;
        this.state = state;
        this.footer = footer;
        this.preview = preview;
    }
}
