package dralalio.launcher.icon.icon_pack.anycons;

import app.core.EnumEntryList;

import dralalio.launcher.R;

import java.util.List;

/** The line thicknesses of the Anycons Outline style (under the binary name its caller spells). */
public enum AnyconsConfig$Outline$Thickness {
    THIN(R.string.anycons_thickness_thin), BOLD(R.string.anycons_thickness_bold);

    private final int nameRes;

    AnyconsConfig$Outline$Thickness(int nameRes) {
        this.nameRes = nameRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public static List<AnyconsConfig$Outline$Thickness> getEntries() {
        return new EnumEntryList<>(values());
    }
}
