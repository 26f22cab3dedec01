package app.core;

import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.BadParcelableException;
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
            case 4:
            case 22: {
                // What ParcelWriter wrote: the object header, then the fields, each with its own
                // header; fields of other ids are skipped by their byte count.
                int end = objectEnd(source);
                Bundle bundle = null;
                Intent intent = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    int size = size(source, header);
                    int start = source.dataPosition();
                    if (type == 4 && (header & 0xFFFF) == 2) {
                        bundle = source.readBundle(BundleParcelable.class.getClassLoader());
                    } else if (type == 22 && (header & 0xFFFF) == 1) {
                        intent = Intent.CREATOR.createFromParcel(source);
                    }
                    source.setDataPosition(start + size);
                }
                return type == 4 ? new BundleParcelable(bundle) : new IntentParcelable(intent);
            }
            case 27: {
                // read in the order SavedViewState.writeToParcel writes
                ClassLoader loader = SavedViewState.class.getClassLoader();
                Parcelable superState = source.readParcelable(loader);
                PointF position = source.readParcelable(loader);
                return new SavedViewState(superState, position, source.readFloat());
            }
            case 28:
                return new WallpaperSource(source.readParcelable(Uri.class.getClassLoader()));
            default:
                throw new IllegalArgumentException("No parcelable of type " + type);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 4:
                return new BundleParcelable[size];
            case 22:
                return new IntentParcelable[size];
            case 27:
                return new SavedViewState[size];
            case 28:
                return new WallpaperSource[size];
            default:
                throw new IllegalArgumentException("No parcelable of type " + type);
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
