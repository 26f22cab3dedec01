package app.core;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Writes a parcelable as a header and numbered fields. The header and each field start with an
 * int (0xFFFF0000 | id) and an int length, so a reader can skip fields it does not know.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts a block with the given id; returns where its content starts, for endHeader. */
    public static int beginHeader(Parcel dest, int id) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    /** Writes the length of the block that started at start into its header. */
    public static void endHeader(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    public static void writeBundle(Parcel dest, int id, Bundle bundle) {
        int start = beginHeader(dest, id);
        dest.writeBundle(bundle);
        endHeader(dest, start);
    }
}
