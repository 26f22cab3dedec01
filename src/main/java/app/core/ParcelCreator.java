package app.core;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

// The creator of the app's parcelables; kind names which one it reads.
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 27: {
                // read in the order SavedViewState.writeToParcel writes
                ClassLoader loader = SavedViewState.class.getClassLoader();
                Parcelable superState = in.readParcelable(loader);
                PointF position = in.readParcelable(loader);
                return new SavedViewState(superState, position, in.readFloat());
            }
            default:
                throw new IllegalStateException("no parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 27:
                return new SavedViewState[size];
            default:
                throw new IllegalStateException("no parcelable of kind " + kind);
        }
    }
}
