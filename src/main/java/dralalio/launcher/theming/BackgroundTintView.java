package dralalio.launcher.theming;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

/** A view whose background is tinted; the theme editor picks how the tint blends. */
public final class BackgroundTintView extends View {
    public BackgroundTintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTintMode(PorterDuff.Mode mode) {
        setBackgroundTintMode(mode);
    }
}
