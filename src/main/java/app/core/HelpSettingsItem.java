package app.core;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

/** A {@link BaseSettingsItem} displaying the help section. */
public final class HelpSettingsItem extends BaseSettingsItem {
    public final HelpSection section;

    public HelpSettingsItem(SettingsContext context, HelpSection section) {
        super(context, "KEY_SCREEN_HELP", "help_dialog");
        this.section = section;
    }

    /**
     * Builds the help category, adds it to parent and returns it. Every call creates fresh items
     * and listeners.
     */
    @Override
    public final PreferenceGroup buildPreference(SettingsActivity activity, PreferenceBuilder parent) {
        PreferenceBuilder category = new PreferenceBuilder(parent, key);
        category.title = R.string.pref_category_help;
        category.icon = R.drawable.ic_ip_act_help;
        category.enabled = false;

        // Help topics
        PreferenceItem howTo = new PreferenceItem("KEY_HELP_HOW_TO");
        howTo.title = R.string.help_dialog_section_how_to_title;
        howTo.summary = R.string.help_dialog_section_how_to_description;
        howTo.icon = R.drawable.ic_ip_cat_books;
        // Index 0 here and 1 on contactSupport are the only difference between the two dialog
        // listeners.
        howTo.clickListener = new OpenDialogListener(this, 0);

        // Each createAfter call takes the item before it. The chain howTo, community, proHelp,
        // requestFeature, reportBug sets their order, so reordering means changing which item each
        // call receives.
        PreferenceItem community = PreferenceFactory.createAfter(category, howTo, "KEY_HELP_COMMUNITY");
        community.title = R.string.help_dialog_section_community_title;
        community.summary = R.string.help_dialog_section_community_description;
        community.icon = R.drawable.ic_ip_act_volunteer_activism;
        community.clickListener = new CommunityClickListener(20, this);

        PreferenceItem proHelp = PreferenceFactory.createAfter(category, community, "KEY_HELP_PRO");
        proHelp.title = R.string.help_dialog_section_pro_help_title;
        proHelp.summary = R.string.help_dialog_section_pro_help_description;
        proHelp.icon = R.drawable.ic_ip_act_niagara_pro;
        proHelp.clickListener = new NetworkCacheAdapter(16, this);

        PreferenceItem requestFeature = PreferenceFactory.createAfter(category, proHelp, "KEY_HELP_REQUEST_FEATURE");
        requestFeature.title = R.string.help_dialog_section_feature_requests_title;
        requestFeature.summary = R.string.help_dialog_section_feature_requests_description;
        requestFeature.icon = R.drawable.ic_ip_act_light_bulb;
        requestFeature.clickListener = new TypedHolder(21, this);

        PreferenceItem reportBug = PreferenceFactory.createAfter(category, requestFeature, "KEY_HELP_REPORT_BUG");
        reportBug.title = R.string.help_dialog_section_bug_reports_title;
        reportBug.summary = R.string.help_dialog_section_bug_reports_description;
        reportBug.icon = R.drawable.ic_ip_act_bug;
        reportBug.clickListener = new BugReportClickListener(20, this);
        // Only the last item of the chain is added explicitly. This addItem runs before the one
        // for externalGroup.
        category.addItem(reportBug);

        // External section
        ExternalHelpCategory externalGroup = new ExternalHelpCategory("KEY_HELP_CATEGORY_EXTERNAL");
        externalGroup.title = R.string.need_help_with_something_else;
        category.addItem(externalGroup);

        // Starts a second chain, separate from the topic chain above.
        PreferenceItem helpPage = new PreferenceItem("KEY_HELP_EXTERNAL_HELP_PAGE");
        helpPage.title = R.string.help_dialog_open_help_page_title;
        helpPage.summary = R.string.help_dialog_open_help_page_description;
        helpPage.icon = R.drawable.ic_ip_act_help;
        helpPage.clickListener = new ExternalHelpPageListener(18, this);

        PreferenceItem contactSupport = PreferenceFactory.createAfter(category, helpPage, "KEY_HELP_CONTACT_VIA_MAIL");
        contactSupport.title = R.string.help_dialog_contact_support_title;
        contactSupport.summary = R.string.help_dialog_contact_support_description;
        contactSupport.icon = R.drawable.ic_ip_act_mail;
        contactSupport.clickListener = new OpenDialogListener(this, 1);

        category.addItem(contactSupport);

        // Build only after every item is attached. The built group is both added to parent and
        // returned.
        PreferenceGroup group = category.build();
        parent.addItem(group);
        return group;
    }
}
