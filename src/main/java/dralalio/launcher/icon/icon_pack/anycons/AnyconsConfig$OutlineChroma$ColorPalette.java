package dralalio.launcher.icon.icon_pack.anycons;

import app.core.EnumEntryList;

import dralalio.launcher.R;

import java.util.List;

/** The colour palettes of the Anycons OutlineChroma style (under the binary name its caller spells). */
public enum AnyconsConfig$OutlineChroma$ColorPalette {
    VIVID(R.string.anycons_palette_vivid), PASTEL(R.string.anycons_palette_pastel);

    private final int nameRes;

    AnyconsConfig$OutlineChroma$ColorPalette(int nameRes) {
        this.nameRes = nameRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public static List<AnyconsConfig$OutlineChroma$ColorPalette> getEntries() {
        return new EnumEntryList<>(values());
    }
}
