package app.core;

import java.util.Iterator;

/** Values read one at a time; null once there are none left. */
public final class SourceValue {
    private final Iterator items;

    public SourceValue(Iterable items) {
        this.items = items.iterator();
    }

    public Object next() {
        return items.hasNext() ? items.next() : null;
    }
}
