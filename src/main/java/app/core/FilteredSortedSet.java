/*
 * Presents a sorted view of a set that shows only the elements passing a predicate, with the set
 * and predicate held by the base class. Range views wrap the matching range of the underlying set
 * in a new filtered set with the same predicate, so filtering carries into them. first scans
 * forward for a match, and last keeps narrowing to elements below a failing candidate. The
 * underlying set must be a SortedSet, since every sorted operation casts to it.
 */
package app.core;

import com.google.common.base.Predicate;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet
    extends ForwardingFilteredSet implements SortedSet {

  @Override public Comparator comparator() {
    return ((SortedSet) set).comparator();
  }

  @Override public Object first() {
    Iterator iterator = set.iterator();
    // Calling getClass throws NullPointerException at once if the iterator or predicate is null.
    iterator.getClass();
    Predicate predicate = this.predicate;
    predicate.getClass();
    while (iterator.hasNext()) {
      Object element = iterator.next();
      if (predicate.apply(element)) {
        return element;
      }
    }
    Preconditions.throwNoSuchElement();
    return null;
  }

  @Override public SortedSet headSet(Object toElement) {
    return new FilteredSortedSet(
        ((SortedSet) set).headSet(toElement),
        predicate
    );
  }

  // Walks backwards through the underlying set until an element passes the predicate.
  @Override public Object last() {
    SortedSet set = (SortedSet) this.set;
    while (true) {
      // If no element passes, the narrowed set ends up empty and SortedSet.last throws
      // NoSuchElementException.
      Object element = set.last();
      if (predicate.apply(element)) {
        return element;
      }
      set = set.headSet(element);
    }
  }

  @Override public SortedSet subSet(Object fromElement, Object toElement) {
    return new FilteredSortedSet(
        ((SortedSet) set).subSet(fromElement, toElement),
        predicate
    );
  }

  @Override public SortedSet tailSet(Object fromElement) {
    return new FilteredSortedSet(
        ((SortedSet) set).tailSet(fromElement),
        predicate
    );
  }

  public FilteredSortedSet(Set set, Predicate predicate) {
    super(set, predicate);
  }
}
