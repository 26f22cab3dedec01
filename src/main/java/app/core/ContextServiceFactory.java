/*
 * Supplies context-bound objects chosen by kind, opens database helpers in the no-backup files
 * directory, and pads a view's bottom edge for window insets. The kind given at construction is
 * read only by get(); the other two methods use just the context.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.C;

import dralalio.launcher.text.FontLoader;

import java.io.File;

import java.util.HashMap;

public final class ContextServiceFactory implements ValueSupplier, DatabaseHelperFactory, OnApplyWindowInsetsListener {
    public final int kind;
    public final Context context;

    public ContextServiceFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object get() {
        // Kinds 0 and 2 build a new object on each call, while kind 1 and any unlisted value fall
        // to the default branch.
        switch (this.kind) {
            case 0:
                return new FontLoader(this.context);
            case 2:
                return new ContextResource(this.context, 2);
            case 3:
                Context applicationContext;
                SessionState instance;
                // Locking on the class makes the null check and the creation one step, so
                // concurrent callers share a single SessionState and later calls just return it.
                synchronized (SessionState.class) {
                    if (SessionState.instance == null) {
                        HashMap hashMap = new HashMap(8);
                        Long unsetValue = C.TIME_UNSET;
                        Context context = this.context;
                        // A null context leaves applicationContext null instead of throwing, so
                        // the singleton stores the application context rather than the caller's
                        // context.
                        if (context == null) {
                            applicationContext = null;
                        } else {
                            applicationContext = context.getApplicationContext();
                        }
                        // Key 0 gets 1000000, and the other seven keys get C.TIME_UNSET, the
                        // media3 marker for an unset time.
                        hashMap.put(0, 1000000L);
                        hashMap.put(2, unsetValue);
                        hashMap.put(3, unsetValue);
                        hashMap.put(4, unsetValue);
                        hashMap.put(5, unsetValue);
                        hashMap.put(10, unsetValue);
                        hashMap.put(9, unsetValue);
                        hashMap.put(7, unsetValue);
                        SessionState.instance = new SessionState(applicationContext, hashMap);
                    }
                    instance = SessionState.instance;
                }
                return instance;
            default:
                return new ContextResource(this.context, 6);
        }
    }

    @Override
    public DatabaseHelper createDatabase(HelperConfig config) {
        String name = config.name;
        OpenHelperCallback callback = config.callback;
        // A null or empty name fails here, and null is returned only if Preconditions.fail itself
        // returns.
        if (name == null || name.length() == 0) {
            Preconditions.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        // The database path is the name resolved under getNoBackupFilesDir, so "cache.db" becomes
        // <noBackupDir>/cache.db.
        return new DatabaseHelper(this.context, new File(this.context.getNoBackupFilesDir(), name).getPath(), new TypedHolder(20), callback, true);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Example: a bottom inset of 48 px at density 2.0 adds 16 × 2 = 32 px, giving 80 px, while
        // the left, top and right padding stay as they were.
        int bottomPadding = insets.getInsets(519).bottom + ((int) (this.context.getResources().getDisplayMetrics().density * 16.0f));
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
        // The same insets are returned unconsumed, so they keep propagating after this view is
        // padded.
        return insets;
    }
}
