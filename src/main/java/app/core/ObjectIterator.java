package app.core;

import java.util.Iterator;

/** The iterator of an EnumEntryList: it passes on to the list's own. */
public final class ObjectIterator<E> implements Iterator<E> {
    private final Iterator<E> iterator;

    public ObjectIterator(Iterator<E> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public E next() {
        return iterator.next();
    }
}
