package app.core;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

/** Handles an incoming intent; what it gives goes to the sink and back to the caller. */
public final class IntentHandler {
    public final Function1<Intent, Object> onIntent;

    public IntentHandler(Function1<Intent, Object> onIntent) {
        this.onIntent = onIntent;
    }

    public static Object handle(Intent intent, IntentHandler handler, ListSink sink) {
        Object result = handler.onIntent.invoke(intent);
        sink.add(result);
        return result;
    }
}
