package app.core;

import java.util.ArrayList;

/** An empty buffer made with room for a given number of items up front. */
public final class CapacityBuffer {
    final ArrayList<Object> items;

    public CapacityBuffer(int capacity) {
        this.items = new ArrayList<>(capacity);
    }
}
