/*
 * Collects elements into a growable array, then returns one of three immutable lists depending on
 * the count: the shared empty list, a single-element list, or an array-backed list.
 */
package app.core;

import java.util.Objects;

public final class ImmutableListBuilder extends ArrayBasedBuilder {
    public ImmutableListBuilder(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final ArrayBasedBuilder add(Object element) {
        addElement(element);
        return this;
    }

    public final void addElement(Object element) {
        // Calling getClass() throws NullPointerException on null, so a null element is rejected
        // before it is appended.
        element.getClass();
        append(element);
    }

    public final ImmutableList build() {
        int size = this.size;
        if (size == 0) {
            return RegularImmutableList.EMPTY;
        }
        Object[] contents = this.contents;
        // With two or more elements, the array is handed to the new list and size is re-read from
        // that list.
        if (size != 1) {
            ImmutableList list = ImmutableList.asImmutableList(size, contents);
            this.size = list.size();
            this.forceCopy = true;
            return list;
        }
        Object element = contents[0];
        Objects.requireNonNull(element);
        return new SingletonImmutableList(element);
    }
}
