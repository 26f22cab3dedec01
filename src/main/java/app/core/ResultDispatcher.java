package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

// Hands each result list to its consumer, in its scope.
public final class ResultDispatcher {
    public final CoroutineScope scope;
    public final Function1 consumer;

    public ResultDispatcher(CoroutineScope scope, Function1 consumer) {
        this.scope = scope;
        this.consumer = consumer;
    }
}
