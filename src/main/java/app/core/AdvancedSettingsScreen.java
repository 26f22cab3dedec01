/*
 * Builds the advanced settings screen as a non-expandable group with a divider, filling it in a
 * fixed order: app info, backup, changelog, switch launcher, an optional uninstall entry, restart,
 * privacy policy, terms, analytics, and then the licenses entry. Several entries are chained
 * through PreferenceBuilders.addAndCreate, so an item reaches the builder only when the next one
 * is created, and the last item of each chain is added with builder.add. Click listeners are
 * handed this screen. The built screen is attached to the parent and returned, while getChildren
 * reports only the licenses item.
 */
package app.core;

import android.app.Activity;

import dralalio.launcher.R;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AdvancedSettingsScreen extends BaseSettingsItem {
    public final BackupRepository backupRepository;
    public final LauncherRepository launcherRepository;
    public final ResourceProvider resources;
    public final EventBus eventBus;
    public final SessionInfo sessionInfo;
    public final NavigationController navigator;
    public final LicensesPreferences licensesItem;
    /**
     * Returned as-is by getChildren and holding only licensesItem, so the other entries built in
     * createScreen are not reported as children.
     */
    public final List preferenceItems;

    public AdvancedSettingsScreen(SettingsContext settingsContext, BackupRepository backupRepository, LauncherRepository launcherRepository, ResourceProvider resources, EventBus eventBus, SessionInfo sessionInfo, NavigationController navigator) {
        super(settingsContext, "KEY_SCREEN_ADVANCED", "pref_screen_advanced");
        this.backupRepository = backupRepository;
        this.launcherRepository = launcherRepository;
        this.resources = resources;
        this.eventBus = eventBus;
        this.sessionInfo = sessionInfo;
        this.navigator = navigator;
        // Created once, so the same instance is both the only listed child and the object asked to
        // build its own entry inside createScreen.
        this.licensesItem = new LicensesPreferences(settingsContext, "KEY_LICENSES", null);
        // Immutable one-element list, built once and returned by every getChildren call.
        this.preferenceItems = Collections.singletonList(licensesItem);
    }

    @Override
    public final PreferenceScreen createScreen(Activity activity, PreferenceBuilder parent) {
        // Builder for this screen's group, created under the parent with this item's key; every
        // entry below is added to it, not to the parent.
        PreferenceBuilder builder = new PreferenceBuilder(parent, key);
        builder.titleRes = R.string.pref_advanced;
        builder.iconRes = R.drawable.ic_ip_act_dots_three;
        builder.expandable = false;
        builder.hasDivider = true;
        final String VERSION_NAME = "1.16.15";
        PreferenceItem appInfo = new PreferenceItem("KEY_APP_INFO");
        appInfo.titleRes = R.string.app_options_info;
        appInfo.iconRes = R.drawable.ic_ip_act_info;
        // The summary is formatted from a string resource, with the fixed version name as its one
        // argument.
        appInfo.summary = context.getString(R.string.pref_app_info_summary, VERSION_NAME);
        appInfo.onClick = new AppInfoClickListener(2, this);
        // adds the given item to the builder and starts the next one under the given key
        PreferenceItem backup = PreferenceBuilders.addAndCreate(builder, appInfo, "KEY_BACKUP");
        // The title joins the backup-and-restore label and the beta note through the
        // space-concatenation format string; the remaining arguments are passed as given.
        backup.title = AppUtils.getStringWithDefaults(context, R.string.concatenation_space, R.string.pref_backup_and_restore, R.string.beta_feature_note, null, null, 24);
        backup.iconRes = R.drawable.ic_ip_act_floppy_disk;
        backup.onClick = new TypedHolder(3, this);
        PreferenceItem changelog = PreferenceBuilders.addAndCreate(builder, backup, "KEY_CHANGELOG");
        changelog.titleRes = R.string.pref_changelog;
        changelog.iconRes = R.drawable.ic_ip_act_file;
        changelog.onClick = new BugReportClickListener(3, this);
        PreferenceItem setLauncher = PreferenceBuilders.addAndCreate(builder, changelog, "KEY_SET_LAUNCHER");
        setLauncher.titleRes = R.string.pref_switch_launcher;
        setLauncher.iconRes = R.drawable.ic_ip_act_home;
        setLauncher.onClick = new ExternalHelpPageListener(3, this);
        // setLauncher ends the first chain, so it has to be added directly; without this call it
        // would never reach the builder.
        builder.add(setLauncher);
        // The uninstall entry appears only when the stored value is exactly Boolean.TRUE; a
        // missing key, false, or a value of another type such as the string "true" all leave it
        // out, and Objects.equals keeps a missing key from throwing.
        if (Objects.equals(preferences.getAll().get("show_uninstall_launcher_button"), Boolean.TRUE)) {
            PreferenceItem uninstall = new PreferenceItem("KEY_UNINSTALL_LAUNCHER");
            uninstall.titleRes = R.string.uninstall_launcher;
            uninstall.iconRes = R.drawable.ic_ip_act_delete;
            uninstall.onClick = new UninstallClickListener(1, this);
            builder.add(uninstall);
        }
        PreferenceItem restart = new PreferenceItem("KEY_RESTART_LAUNCHER");
        restart.titleRes = R.string.pref_restart_launcher;
        restart.iconRes = R.drawable.ic_ip_act_replay;
        restart.summaryRes = R.string.pref_restart_launcher_summary;
        restart.onClick = new RestartClickListener(15);
        builder.add(restart);
        // The session version is read once and handed to both the privacy and the terms listeners.
        Version version = sessionInfo.version;
        PreferenceItem privacy = new PreferenceItem("KEY_PRIVACY_POLICY");
        privacy.titleRes = R.string.terms_privacy_policy;
        privacy.onClick = new PrivacyPolicyClickListener(1, this, version);
        PreferenceItem tos = PreferenceBuilders.addAndCreate(builder, privacy, "KEY_TOS");
        tos.titleRes = R.string.terms_terms_of_service;
        tos.onClick = new TermsClickListener(1, this, version);
        PreferenceItem analytics = PreferenceBuilders.addAndCreate(builder, tos, "KEY_ANALYTICS");
        analytics.titleRes = R.string.analytics;
        analytics.onClick = new CommunityClickListener(4, this);
        // analytics ends the second chain and so is added explicitly, like setLauncher.
        builder.add(analytics);
        // The licenses item builds its own entry into this builder, so it lands after analytics
        // and before build.
        licensesItem.createScreen(activity, builder);
        // build must come after every item is added; the finished screen is then attached to the
        // parent and also returned.
        PreferenceScreen screen = builder.build();
        parent.add(screen);
        return screen;
    }

    @Override
    public final List getChildren() {
        return preferenceItems;
    }
}
