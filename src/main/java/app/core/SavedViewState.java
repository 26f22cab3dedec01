/*
 * Parcelable snapshot of a view's state: the superclass state, a position point and a zoom factor,
 * rebuilt through the shared CREATOR.
 */
package app.core;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedViewState implements Parcelable {
    public static final Parcelable.Creator<SavedViewState> CREATOR = new ParcelCreator(27);
    public final Parcelable superState;
    public final PointF position;
    public final float zoom;

    public SavedViewState(Parcelable superState, PointF position, float zoom) {
        this.superState = superState;
        this.position = position;
        this.zoom = zoom;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes superState, then position, then zoom; a Parcel is read back in write order, so
        // the reading side must follow this same sequence.
        parcel.writeParcelable(superState, flags);
        parcel.writeParcelable(position, flags);
        parcel.writeFloat(zoom);
    }
}
