package app.core;

import java.util.Arrays;

// Collects elements in a growing array that a built list may share.
public abstract class ArrayBasedBuilder {
    public Object[] contents;
    public int size;
    // Set when a built list wraps contents: the next append copies the array first.
    public boolean forceCopy;

    public ArrayBasedBuilder(int initialCapacity) {
        this.contents = new Object[initialCapacity];
    }

    public abstract ArrayBasedBuilder add(Object element);

    public final void append(Object element) {
        if (contents.length == size) {
            contents = Arrays.copyOf(contents, Math.max(size + 1, size + (size >> 1) + 1));
            forceCopy = false;
        } else if (forceCopy) {
            contents = contents.clone();
            forceCopy = false;
        }
        contents[size++] = element;
    }
}
