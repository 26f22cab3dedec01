package app.core;

/** Holds a definition and makes its instances. */
public final class BindingHolder {
    public final BindingDefinition definition;

    public BindingHolder(BindingDefinition definition) {
        this.definition = definition;
    }
}
