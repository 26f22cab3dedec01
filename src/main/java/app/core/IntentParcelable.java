package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable wrapper for an {@link Intent}.
 */
public final class IntentParcelable extends BaseParcelable {
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new ParcelCreator(22);

    public final Intent intent;

    /**
     * Creates a new parcelable wrapper around the given intent.
     *
     * @param intent the wrapped intent
     */
    public IntentParcelable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is kept so finishHeader can complete the header once the body is
        // written.
        int pos = ParcelWriter.writeHeader(dest, 20293);
        // The intent is written as field 1, so readers must use the same field number.
        ParcelWriter.writeParcelable(dest, 1, intent, flags);
        ParcelWriter.finishHeader(dest, pos);
    }
}
