/*
 * Builds the licenses settings screen as a nested preference screen with two categories. The first
 * holds 28 fixed library entries made from string resources, and the second holds one entry per
 * font in FontRegistry.fonts. Most library entries share one Apache 2.0 text whose heading is
 * centered. Others get their own text, or an MIT notice built by getFormattedCopyright. Each group
 * is sorted with its own IntBox comparator and turned into LicensePreference rows.
 */
package app.core;

import android.app.Activity;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Settings item that only creates the licenses screen, using the context and key held by
 * BaseSettingsItem.
 */
public final class LicensesPreferences extends BaseSettingsItem {
    public LicensesPreferences(SettingsContext settingsContext, String key, String title) {
        super(settingsContext, key, title);
    }

    /**
     * Rows are added in this sequence: library category, sorted library rows, font category,
     * sorted font rows. The finished screen is attached to parentBuilder before it is returned, so
     * callers need not add it again.
     */
    @Override
    public final PreferenceScreen createScreen(Activity activity, PreferenceBuilder parentBuilder) {
        // The child builder is tied to parentBuilder and to this item's key; its title and divider
        // flag are set before build is called.
        PreferenceBuilder builder = new PreferenceBuilder(parentBuilder, this.key);
        builder.titleRes = R.string.pref_licenses;
        builder.hasDivider = true;

        PreferenceCategory libCategory = new PreferenceCategory("KEY_LICENSES_LIBRARIES");
        libCategory.titleRes = R.string.pref_category_libraries;
        builder.add(libCategory);

        // Sized exactly for indices 0 to 27, and each index is assigned below. A new library needs
        // both a larger size and a new slot, or the list passed to sortedWith will hold a null.
        LicenseEntry[] libEntries = new LicenseEntry[28];

        Spanned apacheHeader = Html.fromHtml(this.context.getString(R.string.license_apache_20));
        // valueOf yields a Spannable so that an alignment span can be set on it. This one object
        // is reused as the text of every Apache-licensed entry, so the centered heading appears in
        // each of them.
        Spannable spannable = SpannableString.valueOf(apacheHeader);

        // Center the heading of the shared Apache 2.0 license text
        spannable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 70, 0);

        // Each entry takes a preference key, a display name, an author line and the license text;
        // every entry that passes spannable shares the one Apache object.
        libEntries[0] = new LicenseEntry("license_aosp", this.context.getString(R.string.license_aosp), this.context.getString(R.string.license_aosp_author), spannable);

        libEntries[1] = new LicenseEntry("license_androidx", this.context.getString(R.string.license_androidx), this.context.getString(R.string.license_androidx_author), spannable);

        // Sound credits use their own text resource as a plain String, not parsed as HTML the way
        // the Apache text is.
        libEntries[2] = new LicenseEntry("license_arcade_game_bounce_sound", this.context.getString(R.string.license_arcade_game_bounce_sound_sound), this.context.getString(R.string.license_arcade_game_bounce_sound_sound_author), this.context.getString(R.string.license_arcade_game_bounce_sound_sound_text));

        libEntries[3] = new LicenseEntry("license_coil", this.context.getString(R.string.license_coil), this.context.getString(R.string.license_coil_author), spannable);

        libEntries[4] = new LicenseEntry("license_coin_flip_sound", this.context.getString(R.string.license_coin_flip_sound), this.context.getString(R.string.license_coin_flip_sound_author), this.context.getString(R.string.license_coin_flip_sound_text));

        libEntries[5] = new LicenseEntry("license_cronet", this.context.getString(R.string.license_cronet), this.context.getString(R.string.license_cronet_authors), this.context.getString(R.string.license_cronet_text));

        libEntries[6] = new LicenseEntry("license_eval_ex", this.context.getString(R.string.license_eval_ex), this.context.getString(R.string.license_eval_ex_author), spannable);

        libEntries[7] = new LicenseEntry("license_feather_icons", this.context.getString(R.string.license_feather_icons), this.context.getString(R.string.license_feather_icons_author), this.getFormattedCopyright(R.string.license_feather_icons_copyright));

        libEntries[8] = new LicenseEntry("license_firebase", this.context.getString(R.string.license_firebase), this.context.getString(R.string.license_firebase_author), spannable);

        libEntries[9] = new LicenseEntry("license_fluent_icons", this.context.getString(R.string.license_fluent_icons), this.context.getString(R.string.license_fluent_icons_author), this.getFormattedCopyright(R.string.license_fluent_icons_copyright));

        libEntries[10] = new LicenseEntry("license_jwt_decode", this.context.getString(R.string.license_jwt_decode), this.context.getString(R.string.license_jwt_decode_author), this.getFormattedCopyright(R.string.license_jwt_decode_copyright));

        libEntries[11] = new LicenseEntry("license_koin", this.context.getString(R.string.license_koin), this.context.getString(R.string.license_koin_author), spannable);

        libEntries[12] = new LicenseEntry("license_kotlin", this.context.getString(R.string.license_kotlin), this.context.getString(R.string.license_kotlin_author), spannable);

        libEntries[13] = new LicenseEntry("license_launcher_3", this.context.getString(R.string.license_launcher_3), this.context.getString(R.string.license_launcher_3_author), spannable);

        libEntries[14] = new LicenseEntry("license_libsu", this.context.getString(R.string.license_libsu), this.context.getString(R.string.license_libsu_author), spannable);

        libEntries[15] = new LicenseEntry("license_locale_plugin", this.context.getString(R.string.license_locale_plugin), this.context.getString(R.string.license_locale_plugin_author), spannable);

        libEntries[16] = new LicenseEntry("license_looping_layout", this.context.getString(R.string.license_looping_layout), this.context.getString(R.string.license_looping_layout_author), spannable);

        libEntries[17] = new LicenseEntry("license_lottie", this.context.getString(R.string.license_lottie), this.context.getString(R.string.license_lottie_author), spannable);

        libEntries[18] = new LicenseEntry("license_material_components", this.context.getString(R.string.license_material_components), this.context.getString(R.string.license_material_components_author), spannable);

        libEntries[19] = new LicenseEntry("license_dots_indicator", this.context.getString(R.string.license_dots_indicator), this.context.getString(R.string.license_dots_indicator_author), spannable);

        libEntries[20] = new LicenseEntry("license_muzei", this.context.getString(R.string.license_muzei), this.context.getString(R.string.license_muzei_author), spannable);

        libEntries[21] = new LicenseEntry("license_modern_android_preferences", this.context.getString(R.string.license_modern_android_preferences), this.context.getString(R.string.license_modern_android_preferences_author), spannable);

        libEntries[22] = new LicenseEntry("license_ok_http", this.context.getString(R.string.license_ok_http), this.context.getString(R.string.license_ok_http_author), spannable);

        // OkLab's text has two parts, so its name and author are read first and the text is
        // assembled separately.
        String name = this.context.getString(R.string.license_oklab);
        String author = this.context.getString(R.string.license_oklab_author);
        // The builder appends the parsed license text and then the MIT notice, keeping the spans
        // of both in one CharSequence.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(Html.fromHtml(this.context.getString(R.string.license_oklab_text)));
        stringBuilder.append(this.getFormattedCopyright(R.string.license_oklab_copyright));
        libEntries[23] = new LicenseEntry("license_oklab", name, author, stringBuilder);

        libEntries[24] = new LicenseEntry("license_phosphor", this.context.getString(R.string.license_phosphor_icons), this.context.getString(R.string.license_phosphor_icons_author), this.getFormattedCopyright(R.string.license_phosphor_icons_copyright));

        libEntries[25] = new LicenseEntry("license_rounded_image_view", this.context.getString(R.string.license_rounded_plaid), this.context.getString(R.string.license_rounded_plaid_author), spannable);

        libEntries[26] = new LicenseEntry("license_plaid", this.context.getString(R.string.license_rounded_image_view), this.context.getString(R.string.license_rounded_image_view_author), spannable);

        libEntries[27] = new LicenseEntry("license_timber", this.context.getString(R.string.license_timber), this.context.getString(R.string.license_timber_author), spannable);

        // sortedWith returns a new sorted list and leaves the array untouched. Rows are added in
        // the order given by the IntBox(19) comparator.
        for (LicenseEntry entry : CollectionsKt.sortedWith(Arrays.asList(libEntries), new IntBox(19))) {
            // The entry key becomes the preference key, the author becomes the summary, and the
            // license text becomes the detail.
            LicensePreference pref = new LicensePreference(entry.key);
            pref.title = entry.title;
            pref.summary = entry.author;
            pref.detail = entry.text;
            builder.add(pref);
        }

        PreferenceCategory fontCategory = new PreferenceCategory("KEY_LICENSES_FONTS");
        fontCategory.titleRes = R.string.pref_category_fonts;
        builder.add(fontCategory);

        ArrayList<FontEntry> fonts = FontRegistry.fonts;
        // collectionSizeOrDefault returns the size for a collection, so the capacity equals the
        // font count; the default of 10 applies only to non-collections.
        ArrayList<LicenseEntry> mappedEntries = new ArrayList<LicenseEntry>(CollectionsKt.collectionSizeOrDefault(fonts, 10));

        for (FontEntry entry : fonts) {
            String copyright = null;
            if (entry.copyrightRes != null) {
                copyright = this.context.getString(entry.copyrightRes);
            }

            CharSequence fontText = Html.fromHtml(this.context.getString(entry.textRes));
            if (copyright != null && !StringsKt.isBlank(copyright)) {
                fontText = AppUtils.getStringWithDefaults(this.context, R.string.concatenation_double_newline, 0, 0, copyright, fontText, 6);
            }

            // Fonts have no author, so the null third argument leaves the row's summary null.
            LicenseEntry fontEntry = new LicenseEntry(entry.key, this.context.getString(entry.titleRes), null, fontText);
            mappedEntries.add(fontEntry);
        }

        // Font rows are sorted with a separate comparator, IntBox(20), and are added after the
        // fonts category.
        for (LicenseEntry entry : CollectionsKt.sortedWith(mappedEntries, new IntBox(20))) {
            LicensePreference pref = new LicensePreference(entry.key);
            pref.title = entry.title;
            pref.summary = entry.author;
            pref.detail = entry.text;
            builder.add(pref);
        }

        // build runs only after every row has been added.
        PreferenceScreen group = builder.build();
        parentBuilder.add(group);
        return group;
    }

    public final Spanned getFormattedCopyright(int textRes) {
        return Html.fromHtml(this.context.getString(R.string.license_mit, this.context.getString(textRes)));
    }
}
