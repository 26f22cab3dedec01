package app.core;

import java.util.HashMap;
import java.util.Map;

/** Key-value pairs kept for a report; read and changed only while holding this object's lock. */
public final class SnapshotSource {
    public final Map<String, String> entries = new HashMap<>();
}
