package app.core;

import android.os.Parcelable;

/** Base of the parcelables written in the header-and-fields layout of ParcelWriter. */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
