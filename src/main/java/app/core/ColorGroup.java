package app.core;

import android.graphics.Rect;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A group of launcher items, registered in its GroupMap under its id. */
public class ColorGroup {
    public final GroupMap groupMap;
    public final int id;
    public final int color;
    public final ItemType itemType;
    // Entries the group leaves out; its owner fills this.
    public final List<Object> excluded = new ArrayList<>();
    public List items = Collections.emptyList();

    /** The fourth argument and the mask are the Kotlin default-argument form; the fourth is unused. */
    public ColorGroup(GroupMap groupMap, int id, int color, Object unused, ItemType itemType, int defaultsMask) {
        this.groupMap = groupMap;
        this.id = id;
        this.color = color;
        this.itemType = itemType;
        groupMap.groups.put(id, this);
    }

    public List<Object> excludedItems() {
        return excluded;
    }

    public void onListUpdated(List added, List removed, List current, List pinned, boolean isInitial, boolean isUpdate) {
        items = current;
    }

    /** Where an item can be pinned. */
    public interface View {
        void pinItem(ItemInfo item, Object extra, Rect anchor, Bundle options);
    }
}
