package app.core;

import java.util.List;

/** Walks a list's elements after the first skip ones. */
public final class SkippingIterator extends ListElementIterator {
    public SkippingIterator(List list, int skip) {
        super(list);
        this.index = skip;
    }
}
