package app.core;

import java.util.concurrent.Executor;

/** Loads config from two sources at once; primary wins where both hold a value. */
public final class DualLoader {
    public final ConfigSource primary;
    public final ConfigSource secondary;
    public final Executor executor;

    public DualLoader(ConfigSource primary, ConfigSource secondary, Executor executor) {
        this.primary = primary;
        this.secondary = secondary;
        this.executor = executor;
    }
}
