/*
 * Parcelable subtype that defines a sentinel string constant named NULL.
 */
package app.core;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
