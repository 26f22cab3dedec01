/*
 * Kotlin two-argument callback whose branch is picked by kind: kinds 0 and 1 schedule a CacheTask,
 * tagged 1 or 2, on the host cache's handler, while any other kind launches a LaunchTask in the
 * host's scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ActionCallback implements Function2 {
    public final ActionHost host;
    public final int kind;

    public ActionCallback(ActionHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object source, Object view) {
        // Every branch returns Unit, as Kotlin expects from a callback with no value.
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final CacheHolder cache = host.cache;
                TaskScheduler.schedule(cache.handler, new CacheTask(cache, 1));
                return result;
            }

            case 1: {
                final CacheHolder cache = host.cache;
                TaskScheduler.schedule(cache.handler, new CacheTask(cache, 2));
                return result;
            }

            // Reached for every kind except 0 and 1, including negative values.
            default: {
                Launcher.launch(host.scope,
                        null,
                        0,
                        new LaunchTask(host, null, 0),
                        3);
                return result;
            }
        }
    }
}
