package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

public final class GradientUtil {
    private GradientUtil() {
    }

    /**
     * A linear gradient of one colour, from startAlpha to endAlpha (0 to 1), along angle degrees
     * (0 left to right, 90 bottom to top, in steps of 45).
     */
    public static Drawable create(int color, float angle, float startAlpha, float endAlpha) {
        GradientDrawable.Orientation[] byAngle = {
                GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
                GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
                GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
                GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
        int step = Math.floorMod(Math.round(angle / 45f), 8);
        return new GradientDrawable(byAngle[step], new int[]{
                ColorUtils.setAlphaComponent(color, Math.round(startAlpha * 255)),
                ColorUtils.setAlphaComponent(color, Math.round(endAlpha * 255))});
    }
}
