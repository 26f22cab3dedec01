/*
 * Exercises three collection views. The first is a sorted set filtered by a predicate over a
 * TreeSet. The second is an immutable-list builder that picks the list class by element count. The
 * third is a linked-list iterator over an EntryList with a header entry. Each test checks ordinary
 * results and the exceptions thrown on empty, null, repeated or concurrent use.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.common.base.Predicate;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.TreeSet;
import org.junit.Test;

public class CollectionViewsTest {
    /**
     * A raw Predicate that casts to Integer, so every set it filters must hold Integers.
     */
    private static final Predicate EVEN = o -> ((Integer) o) % 2 == 0;

    @Test
    public void filteredSortedSetKeepsOrderAndRangesUnderThePredicate() {
        TreeSet backing = new TreeSet(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 9));
        FilteredSortedSet set = new FilteredSortedSet(backing, EVEN);

        // Only 2, 4 and 6 pass, and they keep the backing set's ascending order.
        assertEquals(Arrays.asList(2, 4, 6), Arrays.asList(set.toArray()));
        assertEquals(2, set.first());
        // last skips the odd 9 and 7 at the top of the backing set
        assertEquals(6, set.last());
        // headSet(6) excludes 6, and subSet(3, 9) runs from 3 up to but not including 9; odd
        // bounds are accepted even though the predicate filters such values out.
        assertEquals(Arrays.asList(2, 4), Arrays.asList(set.headSet(6).toArray()));
        assertEquals(Arrays.asList(4, 6), Arrays.asList(set.subSet(3, 9).toArray()));
        assertEquals(4, set.tailSet(3).first());

        // tailSet(7) covers only 7 and 9, both odd, so the view is empty and both first and last
        // throw.
        FilteredSortedSet none = (FilteredSortedSet) set.tailSet(7);
        assertThrows(NoSuchElementException.class, none::first);
        assertThrows(NoSuchElementException.class, none::last);
    }

    @Test
    public void immutableListBuilderBuildsByCountAndRejectsNull() {
        ImmutableListBuilder builder = new ImmutableListBuilder(2);
        // Building before any add returns the shared EMPTY instance, not a new list.
        assertSame(RegularImmutableList.EMPTY, builder.build());
        assertThrows(NullPointerException.class, () -> builder.add(null));

        builder.add("a");
        ImmutableList one = builder.build();
        // A single element yields the singleton list class rather than the general one.
        assertEquals(SingletonImmutableList.class, one.getClass());
        assertEquals(Arrays.asList("a"), one);

        builder.add("b").add("c");
        ImmutableList three = builder.build();
        assertEquals(Arrays.asList("a", "b", "c"), three);
        // the built list shares the builder's array, which has a free slot at index 3
        assertThrows(IndexOutOfBoundsException.class, () -> three.get(3));
        assertThrows(UnsupportedOperationException.class, () -> three.add("d"));

        // Adding after a build writes past the end of the earlier list, which still equals [a, b,
        // c], while a new build sees all four.
        builder.add("d");
        assertEquals(Arrays.asList("a", "b", "c"), three);
        assertEquals(Arrays.asList("a", "b", "c", "d"), builder.build());
    }

    @Test
    public void linkedListIteratorWalksOnceRemovesOncePerNextAndFailsFast() {
        EntryList list = new EntryList();
        Entry a = link(list, "a");
        link(list, "b");
        link(list, "c");

        // With 0 the iterator hands out Entry objects and with 1 their elements, as the next two
        // checks show.
        LinkedListIterator entries = new LinkedListIterator(list, 0);
        assertSame(a, entries.next());

        LinkedListIterator it = new LinkedListIterator(list, 1);
        // remove is allowed only once after each next, so it throws both before the first next and
        // straight after a remove.
        assertThrows(IllegalStateException.class, it::remove);
        assertEquals("a", it.next());
        it.remove();
        assertThrows(IllegalStateException.class, it::remove);
        assertEquals("b", it.next());
        assertEquals("c", it.next());
        assertEquals(false, it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        // The header's next is now b, so the removal unlinked a from the list itself, not just
        // from the iterator.
        assertEquals("b", list.header.next.element);

        // the other iterator saw the removal as a change made behind its back
        assertThrows(ConcurrentModificationException.class, entries::next);
    }

    // Links a new entry at the end, before the header.
    private static Entry link(EntryList list, Object element) {
        // Sets the new entry's links first, then points the old last entry and the header at it;
        // for the first entry, header.prev must already be the header.
        Entry e = new Entry(element);
        e.prev = list.header.prev;
        e.next = list.header;
        list.header.prev.next = e;
        list.header.prev = e;
        return e;
    }
}
