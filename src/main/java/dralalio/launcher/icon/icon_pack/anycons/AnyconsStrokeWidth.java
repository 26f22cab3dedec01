package dralalio.launcher.icon.icon_pack.anycons;

import android.content.Context;
import android.view.ContextThemeWrapper;

import dralalio.launcher.R;

/** Stroke widths of the Anycons icons; each draws its icons through a theme that sets the width. */
public enum AnyconsStrokeWidth {
    W10(R.style.AnyconsStroke_W10);

    private final int styleRes;

    AnyconsStrokeWidth(int styleRes) {
        this.styleRes = styleRes;
    }

    // Icons loaded through the returned context take this stroke width.
    public Context getStrokeContext(Context context) {
        return new ContextThemeWrapper(context, styleRes);
    }
}
