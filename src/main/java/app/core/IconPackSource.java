package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;

/** The screen that opens the icon-shape picker: its context and its preview of the items in a shape. */
public final class IconPackSource {
    public final Context context;
    // Called with the previewed items and the icon-shape preferences.
    public final Function2 preview;

    public IconPackSource(Context context, Function2 preview) {
        this.context = context;
        this.preview = preview;
    }
}
