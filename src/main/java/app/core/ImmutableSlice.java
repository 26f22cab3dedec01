package app.core;

import com.google.common.base.Preconditions;
import java.util.Objects;

public final class ImmutableSlice extends AbstractImmutableList {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int count;

    /**
     * Nothing is checked here; get needs array slot offset + 2 * (count - 1) to exist.
     */
    public ImmutableSlice(Object[] array, int offset, int count) {
        this.array = array;
        this.offset = offset;
        this.count = count;
    }

    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.count);
        // the entries sit in every second slot of the array, starting at offset
        Object obj = this.array[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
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
