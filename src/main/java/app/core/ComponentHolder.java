package app.core;

/** Holds the component that a background-job task works on. */
public final class ComponentHolder {
    public final Object argument;

    public ComponentHolder(Component argument) {
        this.argument = argument;
    }
}
