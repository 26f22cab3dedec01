package app.core;

import java.util.Map;

public final class MapLookup {
    private MapLookup() {
    }

    // the value of a key that must be there
    public static Object getValue(Map map, Object key) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
