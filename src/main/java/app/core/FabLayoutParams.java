package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Margin layout params that also carry FAB anchor, insets and visibility and animation flags.
 */
public class FabLayoutParams extends ViewGroup.MarginLayoutParams {
    public AnchorInfo anchorInfo;

    public final Rect insets = new Rect();

    public boolean shown = true;

    public boolean animating = false;

    public FabLayoutParams(int width, int height) {
        super(width, height);
    }

    public FabLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public FabLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * Size and margins are copied; the FAB-specific fields are not copied from source and start
     * at their defaults.
     */
    public FabLayoutParams(FabLayoutParams source) {
        super((ViewGroup.MarginLayoutParams) source);
    }

    public FabLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
