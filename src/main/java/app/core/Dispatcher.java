package app.core;

import android.content.Context;

/** Stops tracked work items, and hands sessions to the app by broadcast. */
public final class Dispatcher {
    // The stop reason is the WorkInfo stop reason (3: timeout); a stopped item's task is cancelled.
    public void dispatch(Task task, int reason) {
        task.trySetCanceled();
    }

    public static void dispatchSession(Context context, PendingBroadcast session) {
        context.sendBroadcast(session.intent);
    }
}
