package app.core;

import android.database.Cursor;

public final class IndexChecks {
    private IndexChecks() {
    }

    // A new custom-icon row (id 0 until written) for an installed app, under the given user key. It
    // belongs to the activity's App row (item_id), which its component and user name.
    public static CustomIconEntry forItem(String userKey, AppItemInfo item, BaseDatabase database) {
        CustomIconEntry entry = new CustomIconEntry(0, item.getLastUsedTime(), userKey, item.getPackageName(), 0, 0);
        try (Cursor app = database.getOpenHelper().getReadableDatabase().query(
                "SELECT id FROM App WHERE package_name = ? AND class_name = ? AND user = ?",
                new Object[] {item.getPackageName(), item.getComponentName().getClassName(), item.getUserKey()})) {
            if (app.moveToFirst()) {
                entry.user = app.getLong(0);
            }
        }
        return entry;
    }
}
