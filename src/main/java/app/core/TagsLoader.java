package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/** Draws a bitmap through a matrix, and over it an overlay. */
public interface TagsLoader {
    void drawOverlay(Bitmap bitmap, Matrix matrix);

    void drawBitmapWithMatrix(Canvas canvas, Bitmap bitmap, Matrix matrix);
}
