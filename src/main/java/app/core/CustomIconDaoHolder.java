package app.core;

import android.content.ContentValues;

/** Writes CustomIcon rows as they are stored: the icon picked for one App or Shortcut row. */
public final class CustomIconDaoHolder {
    public final EntityInsertAdapter<CustomIconRecord> insertAdapter = new EntityInsertAdapter<CustomIconRecord>("CustomIcon") {
        @Override
        protected ContentValues values(CustomIconRecord icon) {
            ContentValues v = new ContentValues();
            // 0 until the row is written; a new row then takes the next id.
            if (icon.id != 0) {
                v.put("id", icon.id);
            }
            v.put("item_id", icon.itemId);
            v.put("item_type", icon.itemType);
            v.put("flags", icon.flags);
            v.put("source_ippn", icon.sourceIppn);
            v.put("icon_package_name", icon.iconPackageName);
            v.put("icon_resource_name", icon.iconResourceName);
            v.put("launcher_ippn", icon.launcherIppn);
            v.put("timestamp", icon.timestamp);
            v.put("icon_class_name", icon.iconClassName);
            return v;
        }
    };
}
