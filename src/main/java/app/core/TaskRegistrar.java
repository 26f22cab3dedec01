package app.core;

/** Registers with a component once the component's provider is available. */
public interface TaskRegistrar {
    void register(ComponentProvider provider);
}
