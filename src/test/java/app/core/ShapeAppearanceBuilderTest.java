/*
 * Checks that copy takes the builder's current corner treatments by reference and its corner sizes
 * as they stand at the time of the call. Edits made to the builder afterwards leave the copy as it
 * was.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CutCornerTreatment;

import org.junit.Test;

public class ShapeAppearanceBuilderTest {

    @Test
    public void copySharesTheBuildersCornersAndIsNotChangedByLaterEdits() {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
        builder.setAllCornerSizes(8f);
        ShapeAppearanceCopy copy = builder.copy();

        // The same treatment object is shared, not a new one.
        assertSame(builder.topLeftCorner, copy.topLeftCorner);
        assertEquals(8f, ((AbsoluteCornerSize) copy.bottomLeftCornerSize).getCornerSize(), 0f);

        // Replacing a corner and setting the sizes to 2 after copying must not reach the copy,
        // which keeps 8.
        builder.topLeftCorner = new CutCornerTreatment();
        builder.setAllCornerSizes(2f);
        assertEquals(8f, ((AbsoluteCornerSize) copy.topRightCornerSize).getCornerSize(), 0f);
    }
}
