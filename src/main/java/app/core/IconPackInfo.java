/*
 * Holds the name of an installed icon pack, set once and read through getPackName.
 */
package app.core;

/** An installed icon pack. */
public final class IconPackInfo {
    public final String packName;

    public IconPackInfo(String packName) {
        this.packName = packName;
    }

    public String getPackName() {
        return packName;
    }
}
