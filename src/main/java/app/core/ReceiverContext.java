package app.core;

import android.content.Context;

/** The Context on which AbstractMenuReceiver registers and unregisters its broadcast receiver. */
public final class ReceiverContext {
    public final Context context;

    public ReceiverContext(Context context) {
        this.context = context;
    }
}
