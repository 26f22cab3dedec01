package app.core;

import android.os.UserHandle;
import android.os.UserManager;

/** Whether a user's storage is still locked, so its apps' data can't be read. */
public final class UserStateChecker {
    public final UserManager manager;

    public UserStateChecker(UserManager manager) {
        this.manager = manager;
    }

    // An unknown user (null) is not locked: it has nothing to read.
    public boolean isUserLocked(UserHandle user) {
        return user != null && !manager.isUserUnlocked(user);
    }
}
