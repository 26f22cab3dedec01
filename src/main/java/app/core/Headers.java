package app.core;

import java.util.List;
import java.util.Map;

/** HTTP headers: each name with the values stored under it, in order. */
public final class Headers {
    public final Map map;

    public Headers(Map<String, List<String>> map) {
        this.map = map;
    }
}
