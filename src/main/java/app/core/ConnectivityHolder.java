/*
 * Holds a single Context and adds no behavior.
 */
package app.core;

import android.content.Context;

public final class ConnectivityHolder {
    public final Context context;

    public ConnectivityHolder(Context context) {
        this.context = context;
    }
}
