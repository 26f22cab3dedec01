/*
 * Keeps two parallel arrays whose first size slots are live; a key's slot is fixed at its first
 * put, which gives insertion order. Lookups scan that prefix with equals, so put and get take time
 * proportional to size.
 */
package app.core;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Weights by name, in the order the names were first put. */
public final class WeightMap extends CapacityMap {
    /**
     * Number of live entries, and also the slot the next new key takes.
     */
    public int size;
    private String[] keys;
    private float[] weights;

    /**
     * A capacity of 0 is allowed: the first put asks for max(0 + 1, 0 * 2) = 1 slot.
     */
    public WeightMap(int capacity) {
        keys = new String[capacity];
        weights = new float[capacity];
    }

    @Override
    public void ensureCapacity(int capacity) {
        if (capacity > keys.length) {
            keys = Arrays.copyOf(keys, capacity);
            weights = Arrays.copyOf(weights, capacity);
        }
    }

    public void put(String key, float weight) {
        // Only the live prefix is searched, so unused slots never match.
        int index = Arrays.asList(keys).subList(0, size).indexOf(key);
        if (index < 0) {
            // Asks for twice the current length or size + 1, whichever is larger; a length of 4
            // gives 8.
            ensureCapacity(Math.max(size + 1, keys.length * 2));
            index = size++;
            keys[index] = key;
        }
        // An existing key keeps its slot, and only its weight is replaced.
        weights[index] = weight;
    }

    /** The key's weight, 0 when it has none. */
    public float get(String key) {
        int index = Arrays.asList(keys).subList(0, size).indexOf(key);
        // An absent key and a stored 0 give the same answer.
        return index < 0 ? 0f : weights[index];
    }

    public Set<String> keySet() {
        // A fresh copy in insertion order; changing it leaves the map alone.
        return new LinkedHashSet<>(Arrays.asList(keys).subList(0, size));
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            // Putting a=1 then b=2.5 prints {a=1.0, b=2.5}.
            text.append(i == 0 ? "" : ", ").append(keys[i]).append('=').append(weights[i]);
        }
        return text.append('}').toString();
    }
}
