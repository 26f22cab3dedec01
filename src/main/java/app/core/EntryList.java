package app.core;

// A circular doubly-linked list: header is a sentinel whose next is the first entry and whose
// prev is the last.
public final class EntryList {
    public final Entry header = new Entry(null);
    // Counts structural changes, so that iterators can fail fast.
    public int modCount;

    public EntryList() {
        header.next = header;
        header.prev = header;
    }

    public void removeEntry(Entry entry, boolean countChange) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        entry.next = null;
        entry.prev = null;
        if (countChange) {
            modCount++;
        }
    }

    // An entry is done with: it leaves the list.
    public void process(Entry entry) {
        removeEntry(entry, true);
    }
}
