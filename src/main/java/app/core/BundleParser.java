package app.core;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class BundleParser {
    private BundleParser() {}

    /** The bundle's entries as a map; null for no bundle. */
    public static Map<String, Object> parse(Bundle bundle) {
        if (bundle == null) return null;
        Map<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }
}
