/*
 * Walks a circular EntryList from the entry after its header sentinel around to the header. It
 * fails fast when the list's modCount changes from outside. Kind 1 yields element values, and any
 * other kind yields the Entry objects themselves. remove deletes the entry returned last and
 * resyncs expectedModCount so that the walk can go on.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class LinkedListIterator implements Iterator {
  public final EntryList list;
  public Entry cursor;
  public Entry lastReturned;
  public int expectedModCount;
  public final int kind;

  public LinkedListIterator(EntryList list, int kind) {
    this.kind = kind;
    this.list = list;

    // The modCount captured here is what each later nextEntry call compares against.
    this.cursor = this.list.header.next;
    this.lastReturned = null;
    this.expectedModCount = this.list.modCount;
  }

  @Override public final boolean hasNext() {
    return cursor != list.header;
  }

  public final Object nextAsObject() {
    return nextEntry();
  }

  @Override public Object next() {
    switch (kind) {
      case 1:
        return nextEntry().element;
      default:
        return nextAsObject();
    }
  }

  public final Entry nextEntry() {
    Entry e = cursor;

    // Reaching the header means the walk is done; this check runs before the modification check.
    if (e != list.header) {
      if (list.modCount != expectedModCount) {
        throw new ConcurrentModificationException();
      }

      cursor = e.next;
      lastReturned = e;
      return e;
    } else {
      Preconditions.throwNoSuchElement();

      // The null return is reached only if throwNoSuchElement returns normally.
      return null;
    }
  }

  @Override public final void remove() {
    Entry last = this.lastReturned;
    // lastReturned is cleared after each removal, so a second remove without a next call in
    // between reaches throwIllegalState.
    if (last != null) {
      this.list.removeEntry(last, true);
      this.lastReturned = null;
      this.expectedModCount = this.list.modCount;
    } else {
      Preconditions.throwIllegalState();
    }
  }
}
