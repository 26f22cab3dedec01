package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Finds the packages of the installed apps that handle an intent, for the app categories (StatefulTask 0). */
public final class AppCategoryResolver {
    public final PackageManager packageManager;

    public AppCategoryResolver(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    // each package once, in the order the package manager gives
    public List<String> resolvePackages(Intent intent) {
        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            if (info.activityInfo != null && !packages.contains(info.activityInfo.packageName)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        return packages;
    }

    public static Intent categoryIntent(String category) {
        return new Intent(Intent.ACTION_MAIN).addCategory(category);
    }

    public static void putPackages(Map map, long flag, List packages) {
        map.put(flag, packages);
    }
}
