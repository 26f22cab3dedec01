package app.core;

import java.util.Objects;

/**
 * Keys stored in two arrays: keys holds the first limit entries and values, when present, the
 * rest from offset up to tail; without values, keys holds them all up to emptyOffset.
 */
public final class ListStorage {
    public Object[] keys;
    public Object[] values;
    public int limit;
    public int offset;
    public int tail;
    public int emptyOffset;

    // The last argument is the Kotlin default-argument mask of the callers; no argument is defaulted.
    public int indexOf(Object key, Object[] array, int from, int to, int mask) {
        for (int i = from; i < to; i++) {
            if (Objects.equals(key, array[i])) {
                return i;
            }
        }
        return -1;
    }
}
