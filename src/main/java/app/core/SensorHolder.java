/*
 * Holds the Context passed at construction in a final field, for later readers.
 */
package app.core;

import android.content.Context;

public final class SensorHolder {
    public final Context context;

    public SensorHolder(Context context) {
        this.context = context;
    }
}
