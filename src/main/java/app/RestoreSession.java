package app;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What a restore did: each restored widget's backed-up id to its new id, and the widgets left out. */
public final class RestoreSession {
    public final Map<Integer, Integer> restored = new LinkedHashMap<>();
    public final List<BackupRecord> skipped = new ArrayList<>();
}
