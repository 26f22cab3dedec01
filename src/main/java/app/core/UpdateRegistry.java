package app.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/** The listeners of config updates, the source they load from and the executor they hear on. */
public final class UpdateRegistry {
    public final Set<UpdateListener> listeners = new CopyOnWriteArraySet<>();
    public final ConfigSource source;
    public final Executor executor;

    public UpdateRegistry(ConfigSource source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }
}
