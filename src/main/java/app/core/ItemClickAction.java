package app.core;

import android.graphics.Paint;

import dralalio.launcher.icon.IconShape;

import kotlin.coroutines.Continuation;

/**
 * The icon of an Anycons option row (kinds 3 to 8): a sample squircle in that option, its line
 * bold or thin, filled for a filled type.
 */
public final class ItemClickAction extends ShapeItemRenderer {
    public ItemClickAction(IconPackScreen screen, ChangeListener listener, Object value, Continuation completion, int kind) {
        super(0, new ShapeStyle(0), 0, IconShape.SQUIRCLE, null, 0);
        String option = ((Enum) value).name();
        float density = screen.context.getResources().getDisplayMetrics().density;
        paint.setStyle(option.equals("FILLED") ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth((option.equals("BOLD") ? 2 : 1) * density);
    }
}
