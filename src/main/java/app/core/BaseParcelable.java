package app.core;

import android.os.Parcelable;

// A parcelable written in the field-numbered "safe parcel" form of ParcelWriter.
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
