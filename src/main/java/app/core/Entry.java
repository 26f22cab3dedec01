package app.core;

// A node of an EntryList; its list is the handler that processes it.
public final class Entry {
    public Object element;
    public EntryList handler;
    public Entry next;
    public Entry prev;

    public Entry(Object element) {
        this.element = element;
    }
}
