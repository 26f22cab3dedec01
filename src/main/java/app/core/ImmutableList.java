package app.core;

import java.util.AbstractList;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

// A list that refuses every change (AbstractList's mutators throw).
public abstract class ImmutableList extends AbstractList implements RandomAccess {
    public static final int SPLITERATOR_FLAGS =
            Spliterator.ORDERED | Spliterator.SIZED | Spliterator.SUBSIZED
                    | Spliterator.IMMUTABLE | Spliterator.NONNULL;

    // Wraps the first size slots of elements without copying them.
    public static ImmutableList asImmutableList(int size, Object[] elements) {
        return new RegularImmutableList(elements, size);
    }

    @Override
    public Spliterator spliterator() {
        return Spliterators.spliterator(this, SPLITERATOR_FLAGS);
    }
}
