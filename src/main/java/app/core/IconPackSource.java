package app.core;

import android.content.Context;

/** The screen that opens the icon-shape picker: its context and its preview of the items in a shape. */
public final class IconPackSource {
    public final Context context;
    // Called with the previewed items and the icon-shape preferences.
    public final BiCallback preview;

    public IconPackSource(Context context, BiCallback preview) {
        this.context = context;
        this.preview = preview;
    }
}
