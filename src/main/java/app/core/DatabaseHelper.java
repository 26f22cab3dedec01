package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The open helper of a database made from a HelperConfig; its callback runs the schema steps. */
public final class DatabaseHelper extends SQLiteOpenHelper {
    // kind 20: holds the open database once it is opened
    public final TypedHolder dbRef;
    public final OpenHelperCallback callback;
    // allow data loss on recovery
    public final boolean legacy;

    public DatabaseHelper(Context context, String name, TypedHolder dbRef, OpenHelperCallback callback, boolean legacy) {
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.legacy = legacy;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        dbRef.payload = db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
