package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/** The stored sign-in account: one preferences file, read and cleared under one lock. */
public final class PrefStore {
    public final SharedPreferences prefs;
    public final ReentrantLock lock = new ReentrantLock();

    private PrefStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefStore open(Context context) {
        return new PrefStore(context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE));
    }

    // A value stored for one account is kept under "<prefix>:<account>".
    public static String key(String prefix, String account) {
        return prefix + ":" + account;
    }

    // Warms the preferences file so later reads don't wait on disk.
    public void load() {
        lock.lock();
        try {
            prefs.getAll();
        } finally {
            lock.unlock();
        }
    }

    public String getString(String key) {
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
