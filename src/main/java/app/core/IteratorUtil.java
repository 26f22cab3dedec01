/*
 * Adapts an Iterator to the older Enumeration interface, for calls that take one.
 */
package app.core;

import java.util.Enumeration;
import java.util.Iterator;

public final class IteratorUtil {
    private IteratorUtil() {}

    public static Enumeration asEnumeration(Iterator iterator) {
        return new Enumeration() {
            @Override
            public boolean hasMoreElements() {
                return iterator.hasNext();
            }

            @Override
            public Object nextElement() {
                // Calls through to next, so an exhausted iterator throws NoSuchElementException.
                return iterator.next();
            }
        };
    }
}
