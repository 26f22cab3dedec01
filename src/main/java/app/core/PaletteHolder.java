package app.core;

import android.content.Context;

/** The screen whose palette tints a view (a PaletteProvider). */
public final class PaletteHolder {
    public final Context context;

    public PaletteHolder(Context context) {
        this.context = context;
    }
}
