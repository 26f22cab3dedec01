/*
 * Runs as a coroutine block once a loader's first items have arrived: it clears the owner's
 * loading flag, then calls the owner's onLoaded callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Launched when a loader's first items came while its owner waited: ends the wait. */
public final class PendingLoadBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ItemLoader loader;
    public final Continuation completion;
    public final int kind;

    public PendingLoadBlock(ItemLoader loader, Continuation completion, int kind) {
        this.loader = loader;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The flag is cleared before onLoaded runs, so code called from onLoaded already sees
        // isLoading as false.
        loader.owner.isLoading = false;
        loader.owner.onLoaded.invoke();
        return Unit.INSTANCE;
    }
}
