/*
 * Holds the Anycons outline fill type and thickness being edited. Both fields are mutable, so an
 * editor can change them in place.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$FillType;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$Thickness;

/** The Anycons Outline style being edited. */
public final class OutlineSettings {
    public AnyconsConfig$Outline$FillType fillType;
    public AnyconsConfig$Outline$Thickness thickness;

    public OutlineSettings(AnyconsConfig$Outline$FillType fillType, AnyconsConfig$Outline$Thickness thickness) {
        this.fillType = fillType;
        this.thickness = thickness;
    }
}
