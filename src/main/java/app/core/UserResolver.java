package app.core;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

/** Finds a user's handle from the serial number that the database keeps. */
public final class UserResolver {
    private final UserStateChecker userManager;

    public UserResolver(Context context) {
        this.userManager = new UserStateChecker(context.getSystemService(UserManager.class));
    }

    public UserStateChecker getUserManager() {
        return userManager;
    }

    /** Null when no such user exists (any more). */
    public UserHandle getUserHandle(long serial) {
        return userManager.manager.getUserForSerialNumber(serial);
    }
}
