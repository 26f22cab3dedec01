/*
 * Holds a single map whose entries keep the order in which they were added.
 */
package app.core;

import java.util.LinkedHashMap;

public final class OrderedMapHolder {
    public final LinkedHashMap entries = new LinkedHashMap();
}
