/*
 * Filters a backing set through a Guava predicate on every iteration. The set's contents are never
 * copied, so any change to the set or the predicate shows at once.
 */
package app.core;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

// A live view of the elements of set that pass predicate.
public class ForwardingFilteredSet extends AbstractSet {
    public final Set set;
    public final Predicate predicate;

    public ForwardingFilteredSet(Set set, Predicate predicate) {
        this.set = set;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return Iterators.filter(set.iterator(), predicate);
    }

    @Override
    public int size() {
        // Counts by walking the filtered iterator, so each call costs a full pass over the backing
        // set.
        return Iterators.size(iterator());
    }
}
