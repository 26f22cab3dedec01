/*
 * Read-only list over a shared backing array, marked as a partial view. get checks the index
 * against count, then reads the interleaved slot and throws on a null entry.
 */
package app.core;

import com.google.common.base.Preconditions;
import java.util.Objects;

public final class ImmutableSlice extends AbstractImmutableList {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int count;

    public ImmutableSlice(Object[] array, int offset, int count) {
        this.array = array;
        this.offset = offset;
        this.count = count;
    }

    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.count);
        // the entries sit in every second slot of the array, starting at offset
        Object element = this.array[index + index + this.offset];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
