package app.core;

import java.util.AbstractList;

/** An enum's entries in declaration order, as its getEntries() hands them out. */
public final class EnumEntryList<E> extends AbstractList<E> {
    private final E[] entries;

    public EnumEntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }

    // The callers walk the entries through an ObjectIterator.
    @Override
    public ObjectIterator<E> iterator() {
        return new ObjectIterator<>(super.iterator());
    }
}
