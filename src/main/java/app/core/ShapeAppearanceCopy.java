package app.core;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;

/**
 * What ShapeAppearanceBuilder.copy() gives: the corners, corner sizes and edges of a shape.
 * Material's ShapeAppearanceModel keeps these fields to its own package, so the copy holds them.
 */
public final class ShapeAppearanceCopy {
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;

    // The builder fills every field itself.
    public ShapeAppearanceCopy(int unused) {
    }
}
