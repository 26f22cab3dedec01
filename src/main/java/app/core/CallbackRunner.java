/*
 * Wraps a CompletableDeferred as a no-argument Kotlin function, so calling it signals completion
 * with Unit and returns Unit to the caller.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Completes owner with Unit each time invoke is called.
 */
public final class CallbackRunner
        implements Function0 {

    public final CompletableDeferred owner;

    public CallbackRunner(
            CompletableDeferred owner) {

        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        // Only the first completion sets the value; complete returns false on later calls, and
        // that result is ignored.
        this.owner.complete(
                Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
