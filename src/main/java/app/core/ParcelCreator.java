package app.core;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The creator of the app's parcelables; type names which one it reads. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (type) {
            case 4: {
                // What ParcelWriter wrote: the object header (id, length), then the fields, each
                // with its own header.
                source.readInt();
                int end = source.readInt() + source.dataPosition();
                Bundle bundle = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    int size = source.readInt();
                    int start = source.dataPosition();
                    if ((header & 0xFFFF) == 2) {
                        bundle = source.readBundle(Money2.class.getClassLoader());
                    }
                    // Fields of other ids are skipped.
                    source.setDataPosition(start + size);
                }
                return new Money2(bundle);
            }
            case 27: {
                // read in the order SavedViewState.writeToParcel writes
                ClassLoader loader = SavedViewState.class.getClassLoader();
                Parcelable superState = source.readParcelable(loader);
                PointF position = source.readParcelable(loader);
                return new SavedViewState(superState, position, source.readFloat());
            }
            default:
                throw new IllegalArgumentException("No parcelable of type " + type);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 4:
                return new Money2[size];
            case 27:
                return new SavedViewState[size];
            default:
                throw new IllegalArgumentException("No parcelable of type " + type);
        }
    }
}
