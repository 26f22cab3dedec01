package app.core;

import dralalio.launcher.R;

import java.util.ArrayList;

/** The fonts in the app's font resources, each with its licence, for the licences screen. */
public final class FontRegistry {
    /**
     * The static block below fills this field during class initialisation, so the first reader
     * already sees all fourteen entries.
     */
    public static final ArrayList<FontEntry> fonts = new ArrayList<>();

    static {
        fonts.add(new FontEntry("license_font_albert_sans", R.string.font_albert_sans, R.string.license_ofl, R.string.license_font_albert_sans_copyright));
        fonts.add(new FontEntry("license_font_gamja_flower", R.string.font_gamja_flower, R.string.license_ofl, R.string.license_font_gamja_flower_copyright));
        fonts.add(new FontEntry("license_font_lexend", R.string.font_lexend, R.string.license_ofl, R.string.license_font_lexend_copyright));
        fonts.add(new FontEntry("license_font_manjari", R.string.font_manjari, R.string.license_ofl, R.string.license_font_manjari_copyright));
        fonts.add(new FontEntry("license_font_manrope", R.string.font_manrope, R.string.license_ofl, R.string.license_font_manrope_copyright));
        fonts.add(new FontEntry("license_font_merienda", R.string.font_merienda, R.string.license_ofl, R.string.license_font_merienda_copyright));
        fonts.add(new FontEntry("license_font_molle", R.string.font_molle, R.string.license_ofl, R.string.license_font_molle_copyright));
        fonts.add(new FontEntry("license_font_montserrat", R.string.font_montserrat, R.string.license_ofl, R.string.license_font_montserrat_copyright));
        fonts.add(new FontEntry("license_font_nothing_you_could_do", R.string.font_nothing_you_could_do, R.string.license_ofl, R.string.license_font_nothing_you_could_do_copyright));
        fonts.add(new FontEntry("license_font_nunito", R.string.font_nunito, R.string.license_ofl, R.string.license_font_nunito_copyright));
        fonts.add(new FontEntry("license_font_patrick_hand", R.string.font_patrick_hand, R.string.license_ofl, R.string.license_font_patrick_hand_copyright));
        fonts.add(new FontEntry("license_font_righteous", R.string.font_righteous, R.string.license_ofl, R.string.license_font_righteous_copyright));
        fonts.add(new FontEntry("license_font_slackside_one", R.string.font_slackside_one, R.string.license_ofl, R.string.license_font_slackside_one_copyright));
        fonts.add(new FontEntry("license_font_tsukimi_rounded", R.string.font_tsukimi_rounded, R.string.license_ofl, R.string.license_font_tsukimi_rounded_copyright));
    }

    private FontRegistry() {
    }
}
