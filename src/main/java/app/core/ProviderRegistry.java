package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A module's definitions by index key, and those to create when the module starts. */
public final class ProviderRegistry {
    public final Map<String, BindingHolder> mappings = new LinkedHashMap<>();
    public final List<BindingHolder> pending = new ArrayList<>();

    public void register(String key, BindingHolder holder) {
        mappings.put(key, holder);
    }

    // drops every key that points at the holder
    public void remove(BindingHolder holder) {
        mappings.values().removeIf(value -> value == holder);
    }
}
