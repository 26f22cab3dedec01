package app.core;

import java.util.HashMap;
import java.util.Map;

/** One registry a key: from() gives the same instance for the same key. */
public final class Registry {
    private static final Map<RegistryKey, Registry> REGISTRIES = new HashMap<>();

    public final RegistryKey key;

    private Registry(RegistryKey key) {
        this.key = key;
    }

    public static synchronized Registry from(RegistryKey key) {
        return REGISTRIES.computeIfAbsent(key, Registry::new);
    }
}
