package app.core;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

/** A package item whose icon is loaded through the package manager. */
public final class PackageIconRequest {
    public final PackageItemInfo itemInfo;
    public final PackageManager packageManager;

    public PackageIconRequest(PackageItemInfo itemInfo, PackageManager packageManager) {
        this.itemInfo = itemInfo;
        this.packageManager = packageManager;
    }
}
