/*
 * Handles clicks on two settings rows: kind 3 opens the changelog link, and any other kind opens
 * the bug report link. Each logs its own analytics event first.
 */
package app.core;

import dralalio.launcher.R;

/** Settings rows that open a page of the launcher's site: 3 the changelog, 20 bug reports. */
public final class BugReportClickListener implements PreferenceClickListener {
    public final int kind;
    public final BaseSettingsItem owner;

    public BugReportClickListener(int kind, BaseSettingsItem owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean accept(PreferenceClick event) {
        switch (kind) {
            case 3:
                Links.open(owner.context, event.view, R.string.changelog_link);
                Analytics.track(PrefsHolder.Companion, "pref_changelog");
                return false;
            // Every kind other than 3 lands here, not only 20.
            default:
                Links.open(owner.context, event.view, R.string.bug_report_link);
                Analytics.track(PrefsHolder.Companion, "help_bug_report");
                return false;
        }
    }
}
