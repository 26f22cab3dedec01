/*
 * Value object pairing a PendingIntent with a no-op flag, giving equality, hashing and a text form
 * built from both fields.
 */
package app.core;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewInfoBase {
    public final PendingIntent pendingIntent;

    public final boolean isNoOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
        super();
        // Construction stops here for a null intent, so the other methods can dereference it
        // without checks.
        if (pendingIntent == null) {
            Preconditions.fail("Null pendingIntent");
            throw null;
        } else {
            this.pendingIntent = pendingIntent;
            this.isNoOp = isNoOp;
        }
    }

    public final int hashCode() {
        int intentHash = pendingIntent.hashCode() ^ 1000003;
        // 1231 and 1237 are Boolean.hashCode for true and false. The multiplication binds before
        // the XOR, so the intent hash is scaled by 1000003 first.
        return (isNoOp ? 1231 : 1237) ^ intentHash * 1000003;
    }

    public final String toString() {

        return PreferenceFactory.startBuilder("ReviewInfo{pendingIntent=", pendingIntent
                                                                                   .toString(), ", isNoOp=")
                                .append(isNoOp).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof ReviewInfoBase) {
            ReviewInfo other = (ReviewInfo) obj;
            if (pendingIntent.equals(other.pendingIntent) && isNoOp == other.isNoOp) {
                return true;
            }
        }
        return false;
    }

}
