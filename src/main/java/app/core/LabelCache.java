/*
 * Keeps label rows by key; getEntries returns a fresh list of them in insertion order, so changing
 * that list leaves the map alone.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Custom labels by key. */
public final class LabelCache {
    public final Map<String, Row> rows = new LinkedHashMap<>();

    public List<Row> getEntries() {
        return new ArrayList<>(rows.values());
    }
}
