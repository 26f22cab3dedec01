package app.core;

/** A definition just declared in a module: the module's registry and the definition's holder. */
public final class Completion {
    public final ProviderRegistry providers;
    public final BindingHolder binding;

    public Completion(ProviderRegistry providers, BindingHolder binding) {
        this.providers = providers;
        this.binding = binding;
    }
}
