package app.core;

/** A row that opens another app (its config is an ExternalApp). */
public final class LaunchTarget {
    public final Object config;

    public LaunchTarget(ExternalApp config) {
        this.config = config;
    }
}
