/*
 * Holds the entries in insertion order and sets the public size field to the list's length after
 * each add or replaceAll.
 */
package app;

import java.util.ArrayList;
import java.util.List;

// The entries a styled list shows, in order.
public final class EntryStorage {
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Only add and replaceAll update it; get indexes the list directly.
     */
    public int size;

    public Object get(int index) {
        return items.get(index);
    }

    public void add(Object item) {
        items.add(item);
        size = items.size();
    }

    /**
     * Clearing first drops every earlier entry, so an empty list leaves size at 0.
     */
    public void replaceAll(List<?> newItems) {
        items.clear();
        items.addAll(newItems);
        size = items.size();
    }
}
