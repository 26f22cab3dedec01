/*
 * Lets Java code call kotlinx's launch with Kotlin's default arguments, chosen by a bitmask.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Launcher {
    private Launcher() {}

    // Kotlin's default-argument bridge of launch: mask bit 1 defaults the context, bit 2 the start.
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        // With mask 3 both the given context and start are ignored; otherwise start is an ordinal
        // of CoroutineStart, so mask 0 with start 1 launches LAZY, and an ordinal outside the enum
        // throws ArrayIndexOutOfBoundsException.
        return BuildersKt.launch(scope,
                (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start],
                block);
    }
}
