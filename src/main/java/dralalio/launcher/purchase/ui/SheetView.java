/*
 * Gives the purchase UI a ConstraintLayout container whose background is always the box_sheet
 * drawable, whichever constructor created it.
 */
package dralalio.launcher.purchase.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;

public final class SheetView extends ConstraintLayout {

    /**
     * Each shorter constructor passes null or 0 for the values it lacks and ends in the
     * four-argument one, so the background is set on every creation path.
     */
    public SheetView(Context context) {
        this(context, null);
    }

    public SheetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SheetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // This runs after super has applied the XML attributes, so it replaces any
        // android:background given in a layout.
        this.setBackground(context.getDrawable(R.drawable.box_sheet));
    }
}
