/*
 * Adds an element to a collection, ignoring add's boolean result.
 */
package app.core;

import java.util.Collection;

public final class ListUtils {
    private ListUtils() {
    }

    public static void add(Collection collection, Object element) {
        collection.add(element);
    }
}
