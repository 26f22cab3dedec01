package app.core;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

// Reads the parcelables written with ParcelWriter; kind selects the class.
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 22: {
                int end = objectEnd(in);
                Intent intent = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    int size = size(in, header);
                    int start = in.dataPosition();
                    if ((header & 0xFFFF) == 1) {
                        intent = Intent.CREATOR.createFromParcel(in);
                    }
                    // Unknown fields are skipped by their byte count.
                    in.setDataPosition(start + size);
                }
                return new IntentParcelable(intent);
            }
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 22:
                return new IntentParcelable[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }

    // Reads the object header and returns the position where the object's fields end.
    private static int objectEnd(Parcel in) {
        int header = in.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = size(in, header);
        return in.dataPosition() + size;
    }

    // A header with 0xFFFF in its high half has the byte count in the next int; else it is there.
    private static int size(Parcel in, int header) {
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            return in.readInt();
        }
        return (header >> 16) & 0xFFFF;
    }
}
