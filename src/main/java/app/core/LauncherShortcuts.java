/*
 * Reads app shortcuts through the system LauncherApps service and turns them into
 * ShortcutInfoEntity rows. hasPermission tells whether this app may read them at all; query asks
 * for one package's dynamic, pinned and manifest shortcuts for a user and tags each row with that
 * user's serial number, taken from the UserManager fetched in the constructor.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;

/** The apps' shortcuts as the system's LauncherApps serves them to the default launcher. */
public final class LauncherShortcuts implements ShortcutSource {
    public final LauncherApps launcherApps;
    private final UserManager userManager;

    /**
     * Both services are fetched once here and reused by every query.
     */
    public LauncherShortcuts(Context context) {
        this.launcherApps = context.getSystemService(LauncherApps.class);
        this.userManager = context.getSystemService(UserManager.class);
    }

    /** Only the default launcher may read shortcuts. */
    @Override
    public boolean hasPermission() {
        return launcherApps.hasShortcutHostPermission();
    }

    // The callers leave the shortcut ids (all of the package) at their default.
    public static List<ShortcutInfoEntity> query(LauncherShortcuts self, LauncherApps apps, String packageName,
            UserHandle user, List<String> shortcutIds, int defaults) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setPackage(packageName)
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
        // With no id list the query matches every shortcut of the package; a given list narrows it
        // to those ids.
        if (shortcutIds != null) {
            query.setShortcutIds(shortcutIds);
        }
        List<ShortcutInfo> shortcuts = apps.getShortcuts(query, user);
        List<ShortcutInfoEntity> result = new ArrayList<>();
        // A null answer from getShortcuts gives an empty list, never null.
        if (shortcuts == null) {
            return result;
        }
        // Looked up once per call, since every shortcut in the answer belongs to the same user.
        long serial = self.userManager.getSerialNumberForUser(user);
        for (ShortcutInfo info : shortcuts) {
            // Flags are ORed: a pinned, enabled manifest shortcut gets PINNED | MANIFEST, a
            // disabled dynamic one DYNAMIC | DISABLED.
            int status = (info.isPinned() ? ShortcutInfoEntity.PINNED : 0)
                    | (info.isDynamic() ? ShortcutInfoEntity.DYNAMIC : 0)
                    | (info.isDeclaredInManifest() ? ShortcutInfoEntity.MANIFEST : 0)
                    | (info.isEnabled() ? 0 : ShortcutInfoEntity.DISABLED);
            // With no short label, the shortcut's id becomes its label.
            CharSequence label = info.getShortLabel();
            result.add(new ShortcutInfoEntity(packageName, info.getId(), serial, status, info.getRank(),
                    label != null ? label.toString() : info.getId()));
        }
        return result;
    }
}
