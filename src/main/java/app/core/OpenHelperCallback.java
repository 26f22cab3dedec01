package app.core;

import android.database.sqlite.SQLiteDatabase;

/** A database's version and the schema steps its open helper runs. */
public class OpenHelperCallback {
    public final int version;

    public OpenHelperCallback(int version) {
        this.version = version;
    }

    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
