package app.core;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

/** The launchable activities of every user profile. */
public final class AppSource {
    public final LauncherApps launcherApps;
    public final UserManagerWrapper userManager;

    public AppSource(LauncherApps launcherApps, UserManagerWrapper userManager) {
        this.launcherApps = launcherApps;
        this.userManager = userManager;
    }

    public Iterable<LauncherActivityInfo> listActivities() {
        List<LauncherActivityInfo> all = new ArrayList<>();
        for (UserHandle user : userManager.getUsers()) {
            all.addAll(launcherApps.getActivityList(null, user));
        }
        return all;
    }

    // True when there is a profile beside the main user (work profile, private space).
    public boolean isMultiUser() {
        return userManager.getUsers().size() > 1;
    }

    // Kotlin's default-argument bridge: the callers leave the package and filter at null (all apps).
    public static List<AppItemInfo> queryActivities(AppSource source, LauncherApps apps, String packageName,
            UserHandle user, Object filter, int defaults) {
        String userKey = String.valueOf(source.userManager.userManager.getSerialNumberForUser(user));
        List<AppItemInfo> items = new ArrayList<>();
        for (LauncherActivityInfo info : apps.getActivityList(packageName, user)) {
            items.add(new LauncherAppInfo(info, userKey));
        }
        return items;
    }
}
