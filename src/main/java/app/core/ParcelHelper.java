package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes call arguments into a service call's parcel. */
public final class ParcelHelper {
    // The transaction code of a service call.
    public static final int transactionCode = 1;

    private ParcelHelper() {
    }

    // A parcelable goes in behind a 1, a missing one as a lone 0, so the reader knows which came.
    public static void writeToParcel(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
