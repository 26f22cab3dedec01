/*
 * Material edge treatment that draws a pointed peak, two straight lines meeting at the edge
 * center, sized from a radius.
 */
package app.core;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class CornerArcShape extends EdgeTreatment {
   public final float radius;

   public CornerArcShape(float radius) {
      this.radius = radius - 0.001F;
   }

   @Override
   public final void getEdgePath(float length, float center, float interpolation, ShapePath path) {
      float r = this.radius;
      float halfWidth = (float)(Math.sqrt(2L) * r / 2);
      float height = (float)Math.sqrt(Math.pow(r, 2L) - Math.pow(halfWidth, 2L));
      // With r = 10, halfWidth and height both come to about 7.07 and the apex sits at y ≈ -4.14,
      // so the path starts at (center - 7.07, 2.93), rises to (center, -4.14) and falls to (center
      // + 7.07, 2.93).
      path.reset(center - halfWidth, (float)(-(Math.sqrt(2L) * this.radius - this.radius)) + height, 270.0F, 0.0F);
      path.lineTo(center, (float)(-(Math.sqrt(2L) * this.radius - this.radius)));
      path.lineTo(center + halfWidth, (float)(-(Math.sqrt(2L) * this.radius - this.radius)) + height);
   }
}
