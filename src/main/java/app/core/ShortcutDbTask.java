package app.core;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/**
 * A block run on the database connection for one stored shortcut: kind 5 reads its row (null when
 * absent), kind 4 deletes it and gives the deleted row's id (null when there was none).
 */
public final class ShortcutDbTask implements Function1<SupportSQLiteDatabase, Object> {
    private final int kind;
    private final String packageName;
    private final String shortcutId;
    private final long userSerial;

    // The storage is the one whose connection runs the block.
    public ShortcutDbTask(String packageName, String shortcutId, long userSerial, ShortcutStorage storage, int kind) {
        this(kind, userSerial, packageName, shortcutId);
    }

    public ShortcutDbTask(int kind, long userSerial, String packageName, String shortcutId) {
        this.kind = kind;
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.userSerial = userSerial;
    }

    @Override
    public Object invoke(SupportSQLiteDatabase db) {
        String[] args = {packageName, shortcutId, String.valueOf(userSerial)};
        String where = " FROM Shortcut WHERE package_name = ? AND shortcut_id = ? AND user = ?";
        if (kind == 4) {
            Integer id = null;
            try (Cursor cursor = db.query("SELECT id" + where, args)) {
                if (cursor.moveToFirst()) {
                    id = cursor.getInt(0);
                }
            }
            if (id != null) {
                db.delete("Shortcut", "id = ?", new String[] {String.valueOf(id)});
            }
            return id;
        }
        try (Cursor cursor = db.query("SELECT id, package_name, shortcut_id, user, label, type, rank, flags" + where, args)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new ShortcutEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3),
                    cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7));
        }
    }
}
