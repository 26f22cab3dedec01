package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Suspend conversions of plain callbacks, as Kotlin generates them for a callable reference. */
public final class LinkConversions {
    private LinkConversions() {
    }

    public static Object suspendConversion0(Function1 callback, Context ctx, Continuation cont) {
        callback.invoke(ctx);
        return Unit.INSTANCE;
    }
}
