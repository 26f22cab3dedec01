package dralalio.launcher.icon.icon_pack.anycons;

import app.core.EnumEntryList;

import dralalio.launcher.R;

import java.util.List;

/** The shades of the Anycons Material style (under the binary name its caller spells). */
public enum AnyconsConfig$Material$Shade {
    LIGHT(R.string.anycons_shade_light), DARK(R.string.anycons_shade_dark);

    private final int nameRes;

    AnyconsConfig$Material$Shade(int nameRes) {
        this.nameRes = nameRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public static List<AnyconsConfig$Material$Shade> getEntries() {
        return new EnumEntryList<>(values());
    }
}
