package app.core;

// A node of an EntryList.
public final class Entry {
    public Object element;
    public Entry next;
    public Entry prev;

    public Entry(Object element) {
        this.element = element;
    }
}
