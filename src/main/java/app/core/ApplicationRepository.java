package app.core;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/** The app's permission requests: each waits for the answer to its own permission. */
public final class ApplicationRepository {
    public final PermissionCallbacks permissionCallbacks = new PermissionCallbacks();

    // Asks for permission; onAnswer hears once whether it was granted.
    public void requestPermission(Activity activity, String permission, int requestCode, Function1<Boolean, ?> onAnswer) {
        permissionCallbacks.callbacks.add(new PermissionRequest(this, permission, onAnswer));
        activity.requestPermissions(new String[] {permission}, requestCode);
    }
}
