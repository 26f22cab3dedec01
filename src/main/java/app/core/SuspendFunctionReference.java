package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * A context callback adapted to a suspend function (Context, Continuation): the one adapted
 * reference the code makes, to LinkConversions.suspendConversion0.
 */
public final class SuspendFunctionReference extends AdaptedFunctionReference implements Function2 {

    // the last two numbers are taken as the caller passes them; Kotlin's reference needs only flags
    public SuspendFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int unused1, int unused2) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object ctx, Object cont) {
        return LinkConversions.suspendConversion0((Function1) receiver, (Context) ctx, (Continuation) cont);
    }
}
