/*
 * Builds the help settings screen: one category with five help topic entries, then a group header
 * followed by two more entries. Each entry gets a title, summary, icon and a click listener that
 * holds this item. Entries are built in chains through PreferenceBuilders.addAndCreate, each call
 * taking the previous item and the next key. Once everything is added, the category is built into
 * a screen that is attached to the parent and also returned.
 */
package app.core;

import android.app.Activity;

import dralalio.launcher.R;

/** A {@link BaseSettingsItem} displaying the help section. */
public final class HelpSettingsItem extends BaseSettingsItem {
    public final HelpSection section;

    public HelpSettingsItem(SettingsContext context, HelpSection section) {
        // The key read in createScreen is the inherited field set from this first constructor
        // argument.
        super(context, "KEY_SCREEN_HELP", "help_dialog");
        this.section = section;
    }

    @Override
    public final PreferenceScreen createScreen(Activity activity, PreferenceBuilder parent) {
        // The builder is given parent and this item's key; every entry below attaches to it, and
        // parent only receives the finished screen at the end.
        PreferenceBuilder category = new PreferenceBuilder(parent, key);
        category.titleRes = R.string.pref_category_help;
        category.iconRes = R.drawable.ic_ip_act_help;
        category.expandable = false;

        // Help topics
        PreferenceItem howTo = new PreferenceItem("KEY_HELP_HOW_TO");
        howTo.titleRes = R.string.help_dialog_section_how_to_title;
        howTo.summaryRes = R.string.help_dialog_section_how_to_description;
        howTo.iconRes = R.drawable.ic_ip_cat_books;
        // The contact-support entry uses the same listener class with 1 instead of 0, so this
        // argument is what tells the two instances apart.
        howTo.onClick = new OpenDialogListener(this, 0);

        // addAndCreate takes the item before it and a new key and returns the new item, so the
        // chain runs howTo, community, proHelp, requestFeature, reportBug.
        PreferenceItem community = PreferenceBuilders.addAndCreate(category, howTo, "KEY_HELP_COMMUNITY");
        community.titleRes = R.string.help_dialog_section_community_title;
        community.summaryRes = R.string.help_dialog_section_community_description;
        community.iconRes = R.drawable.ic_ip_act_volunteer_activism;
        community.onClick = new CommunityClickListener(20, this);

        PreferenceItem proHelp = PreferenceBuilders.addAndCreate(category, community, "KEY_HELP_PRO");
        proHelp.titleRes = R.string.help_dialog_section_pro_help_title;
        proHelp.summaryRes = R.string.help_dialog_section_pro_help_description;
        proHelp.iconRes = R.drawable.ic_ip_act_pro;
        proHelp.onClick = new NetworkCacheAdapter(16, this);

        PreferenceItem requestFeature = PreferenceBuilders.addAndCreate(category, proHelp, "KEY_HELP_REQUEST_FEATURE");
        requestFeature.titleRes = R.string.help_dialog_section_feature_requests_title;
        requestFeature.summaryRes = R.string.help_dialog_section_feature_requests_description;
        requestFeature.iconRes = R.drawable.ic_ip_act_light_bulb;
        requestFeature.onClick = new TypedHolder(21, this);

        PreferenceItem reportBug = PreferenceBuilders.addAndCreate(category, requestFeature, "KEY_HELP_REPORT_BUG");
        reportBug.titleRes = R.string.help_dialog_section_bug_reports_title;
        reportBug.summaryRes = R.string.help_dialog_section_bug_reports_description;
        reportBug.iconRes = R.drawable.ic_ip_act_bug;
        reportBug.onClick = new BugReportClickListener(20, this);
        // Only the last item of the chain is added explicitly. This add runs before the one
        // for externalGroup.
        category.add(reportBug);

        // External section
        PreferenceCategory externalGroup = new PreferenceCategory("KEY_HELP_CATEGORY_EXTERNAL");
        externalGroup.titleRes = R.string.need_help_with_something_else;
        // The header is added to category, not nested, and the helpPage chain below is also added
        // to category after it, so those entries follow the header.
        category.add(externalGroup);

        PreferenceItem helpPage = new PreferenceItem("KEY_HELP_EXTERNAL_HELP_PAGE");
        helpPage.titleRes = R.string.help_dialog_open_help_page_title;
        helpPage.summaryRes = R.string.help_dialog_open_help_page_description;
        helpPage.iconRes = R.drawable.ic_ip_act_help;
        helpPage.onClick = new ExternalHelpPageListener(18, this);

        // A second chain starts from helpPage, which, like howTo, is not passed to category.add
        // itself.
        PreferenceItem contactSupport = PreferenceBuilders.addAndCreate(category, helpPage, "KEY_HELP_CONTACT_VIA_MAIL");
        contactSupport.titleRes = R.string.help_dialog_contact_support_title;
        contactSupport.summaryRes = R.string.help_dialog_contact_support_description;
        contactSupport.iconRes = R.drawable.ic_ip_act_mail;
        contactSupport.onClick = new OpenDialogListener(this, 1);

        category.add(contactSupport);

        // build runs only after every add, so the screen holds all entries; the same object is
        // added to parent and returned.
        PreferenceScreen group = category.build();
        parent.add(group);
        return group;
    }
}
