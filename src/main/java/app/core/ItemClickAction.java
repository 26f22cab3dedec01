package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;

/**
 * The icon of an Anycons option row (kinds 3 to 8): a sample squircle in that option, its line
 * bold or thin, filled for a filled type.
 */
public final class ItemClickAction extends Drawable {
    public final Object value;
    public final int kind;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemClickAction(IconPackScreen screen, ChangeListener listener, Object value, Continuation completion, int kind) {
        this.value = value;
        this.kind = kind;
        String option = ((Enum) value).name();
        float density = screen.context.getResources().getDisplayMetrics().density;
        paint.setStyle(option.equals("FILLED") ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth((option.equals("BOLD") ? 2 : 1) * density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float inset = paint.getStrokeWidth();
        float radius = Math.min(b.width(), b.height()) / 3f;
        canvas.drawRoundRect(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
