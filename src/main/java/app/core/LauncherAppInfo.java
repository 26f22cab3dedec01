/*
 * Presents a system LauncherActivityInfo as an AppItemInfo: component, label, icon and first
 * install time come from the system's record, the launch intent is built from the component, and
 * the launcher's own data (categories, custom label, rank, last use, block, pin, suggestion) are
 * fixed empty or default values.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.Set;

/** An installed activity as an app item; apps listed fresh carry no custom label, rank or use. */
public final class LauncherAppInfo implements AppItemInfo {
    public final LauncherActivityInfo info;
    /**
     * Stored as given and returned by getUserKey; it is not worked out from the info's user.
     */
    public final String userKey;

    public LauncherAppInfo(LauncherActivityInfo info, String userKey) {
        this.info = info;
        this.userKey = userKey;
    }

    @Override public ComponentName getComponentName() { return info.getComponentName(); }
    @Override public Set getCategories() { return Collections.emptySet(); }
    /**
     * The system's label serves as the non-localized label.
     */
    @Override public CharSequence getNonLocalizedLabel() { return info.getLabel(); }
    @Override public CharSequence getSecondaryLabel() { return null; }
    @Override public Drawable getIcon(int density) { return info.getIcon(density); }

    @Override
    public Intent[] getIntents() {
        // The standard launcher intent, MAIN with category LAUNCHER, aimed at this exact
        // component, so starting it opens this activity rather than whatever the package would
        // resolve to.
        return new Intent[]{new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(info.getComponentName())};
    }

    @Override public String getPackageName() { return info.getComponentName().getPackageName(); }
    @Override public int getRank() { return 0; }
    @Override public String getUserKey() { return userKey; }
    @Override public CharSequence getCustomLabel() { return null; }
    @Override public long getInstallTime() { return info.getFirstInstallTime(); }
    @Override public long getLastUsedTime() { return 0L; }
    @Override public boolean isBlocked() { return false; }
    @Override public boolean isEnabled() { return true; }
    @Override public boolean isPinned() { return false; }
    @Override public boolean isSuggested() { return false; }
}
