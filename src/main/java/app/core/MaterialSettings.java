/*
 * Holds a Material style's shade and thickness in fields that can be reassigned.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Shade;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Thickness;

/** The Anycons Material style being edited. */
public final class MaterialSettings {
    /**
     * The fields are not final, so code holding this instance sees a changed shade or thickness.
     */
    public AnyconsConfig$Material$Shade shade;
    public AnyconsConfig$Material$Thickness thickness;

    public MaterialSettings(AnyconsConfig$Material$Shade shade, AnyconsConfig$Material$Thickness thickness) {
        this.shade = shade;
        this.thickness = thickness;
    }
}
