/*
 * Opens a details dialog for a launcher entry at the host's anchor position and size, recording an
 * analytics event first.
 */
package app.core;

public final class DetailsDialogListener implements EntryListener {
    public DetailsDialogHost controller;

    public final void onEvent(LauncherEntry entry) {
        // Items whose key type is 5 get neither tracking nor a dialog; every other entry is
        // tracked, even when no active host can navigate.
        if (!(entry instanceof LauncherItem) || ((LauncherItem) entry).getItemKey().type != 5) {
            Analytics.track(PrefsHolder.Companion, "details_dialog");
            DetailsDialogHost host = this.controller;
            if (host != null && !host.state.inactive) {
                DialogAnchor anchor = host.anchor;
                NavigationController.navigate(host.navigation, new DetailsDialogDestination(entry, anchor.x, anchor.y, anchor.size));
            }
        }
    }
}
