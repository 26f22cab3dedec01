/*
 * Round-trips a SavedViewState through a Parcel: it writes the state, rewinds, reads it back with
 * CREATOR, then compares the super state, position and zoom.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.PointF;
import android.os.Parcel;
import android.view.AbsSavedState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedViewStateTest {
    @Test
    public void survivesAParcelRoundTrip() {
        Parcel parcel = Parcel.obtain();
        new SavedViewState(AbsSavedState.EMPTY_STATE, new PointF(12.5f, -3f), 2.25f).writeToParcel(parcel, 0);
        // Rewinding to 0 lets createFromParcel read from the start of what was written; without
        // it, reading would begin at the end of the data.
        parcel.setDataPosition(0);

        SavedViewState read = SavedViewState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // EMPTY_STATE comes back as the same shared instance.
        assertSame(AbsSavedState.EMPTY_STATE, read.superState);
        assertEquals(new PointF(12.5f, -3f), read.position);
        assertEquals(2.25f, read.zoom, 0f);
    }
}
