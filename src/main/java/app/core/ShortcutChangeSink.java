package app.core;

import java.util.ArrayList;
import java.util.List;

/** Collects the rows a shortcut sync changes, for the caller to write and show. */
public final class ShortcutChangeSink {
    public final List<ShortcutEntity> upserts = new ArrayList<>();
    public final List<EntityRemoval> removals = new ArrayList<>();

    public void upsert(ShortcutEntity entity) {
        upserts.add(entity);
    }

    public void delete(EntityRemoval removal) {
        removals.add(removal);
    }
}
