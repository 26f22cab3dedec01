/*
 * Handles the uninstall row's click by sending the system a delete intent for this app's own
 * package, read from the owner's context.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

/** The "Uninstall launcher" settings row: asks the system to uninstall this app. */
public final class UninstallClickListener implements PreferenceClickListener {
    public final int kind;
    public final BaseSettingsItem owner;

    public UninstallClickListener(int kind, BaseSettingsItem owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean accept(PreferenceClick event) {
        // Uri.fromParts builds a package URI from this app's package name, which the delete action
        // targets.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", owner.context.getPackageName(), null));
        IntentLauncher.open(intent, owner.context, event.view);
        return false;
    }
}
