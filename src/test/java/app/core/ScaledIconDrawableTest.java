/*
 * Draws a ScaledIconDrawable onto a real bitmap and checks where the inner icon is placed and
 * which pixels the icon, the shape and the empty corners get.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes drawing produce real pixels that getPixel can read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScaledIconDrawableTest {

    @Test
    public void drawsTheScaledIconOnItsShapeWithinItsBounds() {
        ColorDrawable icon = new ColorDrawable(Color.RED);
        // Mask 4 | 8: the default scale (6/11) and the default shape (circle).
        ScaledIconDrawable drawable = new ScaledIconDrawable(icon, new IconStyle(Color.BLUE, 0), 1f, null, 12);
        drawable.setBounds(0, 0, 110, 110);
        // The icon is centred at 6/11 of the bounds: 110 × 6/11 = 60 wide, so it spans (110 − 60)
        // / 2 = 25 to 85.
        assertEquals(new Rect(25, 25, 85, 85), icon.getBounds());

        Bitmap bitmap = Bitmap.createBitmap(110, 110, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        // The centre shows the red icon. Point (55, 10) lies above the icon but inside the circle
        // of radius 55, so it shows the blue shape. Corner point (4, 4) is about 72 from the
        // centre, outside the circle, so it stays transparent.
        assertEquals(Color.RED, bitmap.getPixel(55, 55));
        assertEquals(Color.BLUE, bitmap.getPixel(55, 10));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(4, 4));
    }
}
