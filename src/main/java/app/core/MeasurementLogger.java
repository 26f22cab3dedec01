/*
 * Writes warnings to the Android log under one tag, as "message: value".
 */
package app.core;

import android.util.Log;

public final class MeasurementLogger {
    public static final String TAG = "Measurement";

    public void warn(String message, Object value) {
        Log.w(TAG, message + ": " + value);
    }
}
