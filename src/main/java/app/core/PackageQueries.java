/*
 * Static helper that returns the services matching an intent by calling
 * PackageManager.queryIntentServices with no flags.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class PackageQueries {
    private PackageQueries() {
    }

    public static List<ResolveInfo> queryServices(PackageManager packageManager, Intent intent) {
        return packageManager.queryIntentServices(intent, 0);
    }
}
