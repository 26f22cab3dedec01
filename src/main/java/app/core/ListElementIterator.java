package app.core;

import java.util.List;

/** Walks every element of a list, from the first. */
public class ListElementIterator implements ElementIterator {
    public final List list;
    public int index;

    public ListElementIterator(List list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Element next() {
        return (Element) list.get(index++);
    }
}
