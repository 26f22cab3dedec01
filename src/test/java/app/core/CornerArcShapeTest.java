/*
 * Checks the edge path that CornerArcShape draws on an edge of length 100 with centre 50 and full
 * interpolation. The test copies the ShapePath into a Path and measures its bounds, which show a
 * pointed marker that rises above the edge.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import com.google.android.material.shape.ShapePath;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CornerArcShapeTest {
    @Test
    public void drawsAPointedMarkerCentredOnTheEdge() {
        ShapePath shapePath = new ShapePath();
        new CornerArcShape(10f).getEdgePath(100f, 50f, 1f, shapePath);
        Path path = new Path();
        path.moveTo(shapePath.startX, shapePath.startY); // as material's path provider starts each edge
        shapePath.applyToPath(new Matrix(), path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);

        // r = 9.999: half width r/√2 ≈ 7.070, peak −(√2·r − r) ≈ −4.142 above the edge, sides end at ≈ 2.928
        assertEquals(42.930f, bounds.left, 0.01f);
        // Left and right are 50 ∓ 7.070, so the marker is symmetric about the centre passed in,
        // and the path ends at its right side rather than at the end of the edge.
        assertEquals(57.070f, bounds.right, 0.01f);
        assertEquals(-4.142f, bounds.top, 0.01f);
        assertEquals(2.928f, bounds.bottom, 0.01f);
        assertEquals(57.070f, shapePath.endX, 0.01f);
        assertEquals(2.928f, shapePath.endY, 0.01f);
    }
}
