/*
 * Stores one boolean per key in a HashMap; putting an existing key overwrites its value.
 */
package app;

import java.util.HashMap;
import java.util.Map;

// Boolean states by key.
public final class FlagMap {
    public final Map<Object, Boolean> states = new HashMap<>();

    public void put(Object key, boolean value) {
        states.put(key, value);
    }
}
