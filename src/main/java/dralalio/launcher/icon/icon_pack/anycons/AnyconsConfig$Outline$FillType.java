package dralalio.launcher.icon.icon_pack.anycons;

import app.core.EnumEntryList;

import dralalio.launcher.R;

import java.util.List;

/** How the Anycons Outline style fills its icons (under the binary name its caller spells). */
public enum AnyconsConfig$Outline$FillType {
    OUTLINED(R.string.anycons_fill_outlined), FILLED(R.string.anycons_fill_filled);

    private final int nameRes;

    AnyconsConfig$Outline$FillType(int nameRes) {
        this.nameRes = nameRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public static List<AnyconsConfig$Outline$FillType> getEntries() {
        return new EnumEntryList<>(values());
    }
}
