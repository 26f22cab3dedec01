/*
 * Waits for the answer to one permission among the callbacks that the repository holds, and
 * ignores answers for other permissions.
 */
package app.core;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/** One asked-for permission: the first answer for it is handed on, and the request ends. */
public final class PermissionRequest implements PermissionCallback {
    public final ApplicationRepository repository;
    public final String permission;
    public final Function1<Boolean, ?> onAnswer;

    public PermissionRequest(ApplicationRepository repository, String permission, Function1<Boolean, ?> onAnswer) {
        this.repository = repository;
        this.permission = permission;
        this.onAnswer = onAnswer;
    }

    @Override
    public void onResult(Activity activity, String permission, boolean granted) {
        if (this.permission.equals(permission)) {
            // Removing itself before calling onAnswer means a later answer for the same permission
            // no longer reaches this request.
            repository.permissionCallbacks.callbacks.remove(this);
            onAnswer.invoke(granted);
        }
    }
}
