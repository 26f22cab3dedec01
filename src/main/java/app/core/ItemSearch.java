package app.core;

import java.util.List;

public final class ItemSearch {
    private ItemSearch() {
    }

    /** Index of the first launcher item of the given type equal to target; -1 when none. */
    public static int indexOf(List list, Object target, ItemType type) {
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof LauncherItem && ((LauncherItem) item).getItemKey().type == type.id && item.equals(target)) {
                return i;
            }
        }
        return -1;
    }
}
