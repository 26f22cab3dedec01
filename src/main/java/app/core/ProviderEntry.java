package app.core;

import kotlin.reflect.KClass;

/** A binding under the class it is found by. */
public final class ProviderEntry {
    public final ProviderBinding binding;
    public final KClass key;

    public ProviderEntry(ProviderBinding binding, KClass key) {
        this.binding = binding;
        this.key = key;
    }
}
