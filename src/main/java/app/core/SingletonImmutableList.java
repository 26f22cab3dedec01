/*
 * A fixed one-element list: size is always 1 and index 0 is the only valid position.
 */
package app.core;

public final class SingletonImmutableList extends ImmutableList {
    public final Object element;

    public SingletonImmutableList(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        // For example, get(1) throws with "index 1, size 1".
        if (index != 0) {
            throw new IndexOutOfBoundsException("index " + index + ", size 1");
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
