package app.core;

/** Holds the factory of the in-app update component built from a module. */
public final class ComponentContainer {
    public final Object factory;

    public ComponentContainer(AppModule module) {
        this.factory = new ComponentFactory(module);
    }
}
