package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

// Writes the field-numbered parcel form: each object or field is an int header (0xFFFF in the high
// half, the id in the low half), an int byte count, then its bytes.
public final class ParcelWriter {
    private ParcelWriter() {}

    // Returns the position after the header, which finishHeader needs.
    public static int writeHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Fills in the byte count of what was written since writeHeader.
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // A null value is left out; readers then keep the field's default.
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = writeHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        int start = writeHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishHeader(parcel, start);
    }
}
