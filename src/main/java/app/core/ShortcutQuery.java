package app.core;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Reads the stored shortcuts of one package and user, as a block run on the database connection. */
public final class ShortcutQuery implements Function1<SupportSQLiteDatabase, List<ShortcutInfoEntity>> {
    private final String packageName;
    private final long userSerial;

    // kind: the block's slot in the compiled lambda table; this class has one job.
    public ShortcutQuery(String packageName, long userSerial, int kind) {
        this.packageName = packageName;
        this.userSerial = userSerial;
    }

    @Override
    public List<ShortcutInfoEntity> invoke(SupportSQLiteDatabase db) {
        List<ShortcutInfoEntity> result = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT package_name, shortcut_id, user, type, rank, label FROM Shortcut"
                + " WHERE package_name = ? AND user = ?", new String[] {packageName, String.valueOf(userSerial)})) {
            while (cursor.moveToNext()) {
                result.add(new ShortcutInfoEntity(cursor.getString(0), cursor.getString(1), cursor.getLong(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getString(5)));
            }
        }
        return result;
    }
}
