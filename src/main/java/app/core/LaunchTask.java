package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine an ActionHost launches in its own scope: it empties the host's image memory cache there. */
public final class LaunchTask implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final ActionHost host;

    public LaunchTask(ActionHost host, Continuation completion, int kind) {
        this.host = host;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        new CacheTask(host.cache, 2).run();
        return kotlin.Unit.INSTANCE;
    }
}
