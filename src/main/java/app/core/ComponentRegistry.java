package app.core;

/** The process-wide in-app update container; TaskDispatcher builds it once under this class's lock. */
public final class ComponentRegistry {
    public static ComponentContainer instance;

    private ComponentRegistry() {}
}
