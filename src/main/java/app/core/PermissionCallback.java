package app.core;

import android.app.Activity;

/** Hears the answer to each permission that a screen asked for. */
public interface PermissionCallback {
    void onResult(Activity activity, String permission, boolean granted);
}
