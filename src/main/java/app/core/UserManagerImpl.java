package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

/** Tells which kind of profile a user handle is, as the launcher sees it. */
public final class UserManagerImpl {
    public final Context context;

    public UserManagerImpl(Context context) {
        this.context = context;
    }

    public UserType getUserType(UserHandle user) {
        if (user.equals(Process.myUserHandle())) {
            return UserType.PRIMARY;
        }
        // The private space is known from Android 15 on.
        if (Build.VERSION.SDK_INT >= 35 && UserManager.USER_TYPE_PROFILE_PRIVATE.equals(
                context.getSystemService(LauncherApps.class).getLauncherUserInfo(user).getUserType())) {
            return UserType.PRIVATE_SPACE;
        }
        return UserType.PROFILE;
    }
}
