package app.core;

import java.util.HashMap;
import java.util.Map;

/** Where a ParamsHandler's params land. */
public final class ParamsTarget {
    public final Map<String, Object> params = new HashMap<>();
}
