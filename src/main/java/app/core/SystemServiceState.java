package app.core;

import java.util.ArrayList;
import java.util.List;

/** Where an icon-database sync writes: icon cache rows, custom icon entries, labels, prefetch ids. */
public final class SystemServiceState {
    public final BookDao icons;
    public final core.SettingDao customIcons;
    public final LabelCache labels;
    public final Resources resources = new Resources();
    public final List<Integer> prefetch = new ArrayList<>();

    public SystemServiceState(BookDao icons, core.SettingDao customIcons, LabelCache labels) {
        this.icons = icons;
        this.customIcons = customIcons;
        this.labels = labels;
    }

    public void save(CachedIcon icon) {
        icons.updateIcon(icon);
    }

    public void update(CustomIconEntry entry) {
        customIcons.update(entry);
    }

    public void updateLabel(Record record) {
        labels.rows.put(record.key, new Row(record.key, record.ownerId, record.flagBits));
    }

    public void addResource(int code) {
        prefetch.add(code);
    }

    public static final class Resources {
        // The internal code of an index, as ResourceIdMap maps them.
        public int getResId(int index) {
            return ResourceIdMap.idMap.get(index);
        }
    }
}
