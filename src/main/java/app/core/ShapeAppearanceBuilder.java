/*
 * Collects the twelve parts of a Material shape in public mutable fields: four corner treatments,
 * four corner sizes and four edge treatments. copy() then hands these parts to a
 * ShapeAppearanceCopy. The no-argument constructor makes every corner rounded with size zero, so
 * corners look square until setAllCornerSizes gives them a radius. copy() passes references, so
 * the builder and its copies share the same treatment and size objects.
 */
package app.core;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

public final class ShapeAppearanceBuilder {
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
  public ShapeAppearanceBuilder() {
    topLeftCorner = new RoundedCornerTreatment();
    topRightCorner = new RoundedCornerTreatment();
    bottomRightCorner = new RoundedCornerTreatment();
    bottomLeftCorner = new RoundedCornerTreatment();
    topLeftCornerSize = new AbsoluteCornerSize(0.0F);
    topRightCornerSize = new AbsoluteCornerSize(0.0F);
    bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
    bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
    topEdge = new EdgeTreatment();
    rightEdge = new EdgeTreatment();
    bottomEdge = new EdgeTreatment();
    leftEdge = new EdgeTreatment();
  }
  /**
   * Fills a fresh ShapeAppearanceCopy field by field, so the copy holds this builder's twelve
   * parts as they are at call time.
   */
  public final ShapeAppearanceCopy copy() {
    ShapeAppearanceCopy copy = new ShapeAppearanceCopy(0);

    copy.topLeftCorner = topLeftCorner;
    copy.topRightCorner = topRightCorner;
    copy.bottomRightCorner = bottomRightCorner;
    copy.bottomLeftCorner = bottomLeftCorner;

    copy.topLeftCornerSize = topLeftCornerSize;
    copy.topRightCornerSize = topRightCornerSize;
    copy.bottomRightCornerSize = bottomRightCornerSize;
    copy.bottomLeftCornerSize = bottomLeftCornerSize;

    copy.topEdge = topEdge;
    copy.rightEdge = rightEdge;
    copy.bottomEdge = bottomEdge;
    copy.leftEdge = leftEdge;

    return copy;
  }
  /**
   * Sets the same absolute size on all four corners.
   */
  public final void setAllCornerSizes(float cornerSize) {
    // Each corner gets its own new AbsoluteCornerSize; for example, 8f gives all four corners a
    // radius of 8.
    topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
    topRightCornerSize = new AbsoluteCornerSize(cornerSize);
    bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
    bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
  }
  /**
   * Leaves every field null, unlike the no-argument constructor, so calling copy() before setting
   * the fields passes nulls on.
   */
  public ShapeAppearanceBuilder(int i) {}
}
