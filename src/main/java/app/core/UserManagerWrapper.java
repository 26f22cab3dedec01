/*
 * Looks up user profiles through the system UserManager, fetched once in the constructor and
 * reused by both lookups.
 */
package app.core;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

/** The device's user profiles, by serial number. */
public final class UserManagerWrapper {
    public final UserManager userManager;

    public UserManagerWrapper(Context context) {
        this.userManager = context.getSystemService(UserManager.class);
    }

    public UserHandle getUser(long serial) {
        // Returns null when no user has this serial number.
        return userManager.getUserForSerialNumber(serial);
    }

    public List<UserHandle> getUsers() {
        return userManager.getUserProfiles();
    }
}
