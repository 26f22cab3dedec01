package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads the parcelables that ParcelWriter wrote; type selects which one. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (type) {
            case 4: {
                // The object header (id, length), then the fields, each with its own header.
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
            default:
                throw new IllegalArgumentException("No parcelable of type " + type);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 4:
                return new Money2[size];
            default:
                throw new IllegalArgumentException("No parcelable of type " + type);
        }
    }
}
