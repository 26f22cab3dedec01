package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The arguments of a service call, written into the call's parcel. */
public final class RequestPayload implements Parcelable {
    public final Bundle extras;

    public RequestPayload(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(extras);
    }
}
