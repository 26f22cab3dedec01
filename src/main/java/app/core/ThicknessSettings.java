/*
 * Holds an OutlineChroma palette and thickness together as one reassignable pair.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$Thickness;

/** The Anycons OutlineChroma style being edited. */
public final class ThicknessSettings {
    /**
     * Both fields are public and mutable, so any holder of this object sees changes made through
     * another.
     */
    public AnyconsConfig$OutlineChroma$ColorPalette palette;
    public AnyconsConfig$OutlineChroma$Thickness thickness;

    public ThicknessSettings(AnyconsConfig$OutlineChroma$ColorPalette palette, AnyconsConfig$OutlineChroma$Thickness thickness) {
        this.palette = palette;
        this.thickness = thickness;
    }
}
