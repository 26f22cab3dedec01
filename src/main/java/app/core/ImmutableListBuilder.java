package app.core;

import java.util.Objects;

public final class ImmutableListBuilder extends ArrayBasedBuilder {
    public ImmutableListBuilder(int i) {
        super(i);
    }

    @Override
    public final ArrayBasedBuilder add(Object obj) {
        addElement(obj);
        return this;
    }

    public final void addElement(Object obj) {
        // getClass() rejects null elements with a NullPointerException before they are stored.
        obj.getClass();
        append(obj);
    }

    public final ImmutableList build() {
        int i = this.size;
        // Empty and single-element builds return the shared empty list or a singleton.
        if (i == 0) {
            int flags = ImmutableList.SPLITERATOR_FLAGS;
            return RegularImmutableList.EMPTY;
        }
        Object[] objArr = this.contents;
        if (i != 1) {
            ImmutableList list = ImmutableList.asImmutableList(i, objArr);
            // Size is resynced from the built list and forceCopy set, since that list is built
            // from this builder's own array.
            this.size = list.size();
            this.forceCopy = true;
            return list;
        }
        Object obj = objArr[0];
        Objects.requireNonNull(obj);
        int flags = ImmutableList.SPLITERATOR_FLAGS;
        return new SingletonImmutableList(obj);
    }
}
