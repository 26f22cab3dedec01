/*
 * Reads a list by position: iterator yields the indices 0 to size−1, with the size taken when it
 * is called, and get returns the entry at an index.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

/** Entries read by index, in order. */
public final class IndexSource {
    private final List<EvalResult> entries;

    public IndexSource(List<EvalResult> entries) {
        this.entries = entries;
    }

    public Iterator<Integer> iterator() {
        return IntStream.range(0, entries.size()).iterator();
    }

    public EvalResult get(int index) {
        return entries.get(index);
    }
}
