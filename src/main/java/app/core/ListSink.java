package app.core;

import java.util.ArrayList;
import java.util.List;

/** Collects what a job produces, in order. */
public final class ListSink {
    public final List<Object> items = new ArrayList<>();

    public void add(Object item) {
        items.add(item);
    }
}
