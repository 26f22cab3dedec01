/*
 * Receives each value picked in the icon customization dialogs and writes it into the style object
 * held since construction. The target field is chosen by the value's type. The caller must pair
 * the style with the values it will send: a shape goes to IconShapePreferences, a material shade
 * or thickness goes to MaterialSettings, and a palette or chroma thickness goes to
 * ThicknessSettings. A fill type or outline thickness goes to OutlineSettings. A mismatched pair
 * fails with a ClassCastException.
 */
package app.core;

import dralalio.launcher.icon.IconShape;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Shade;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$FillType;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$Thickness;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores each option picked in the Anycons customize dialogs in the style being edited (a
 * MaterialSettings, ThicknessSettings or OutlineSettings), and a picked icon shape in the
 * icon-shape preferences. Serializable as the Kotlin lambda it stands for.
 */
public final class ChangeListener implements Function1<Object, Unit>, Serializable {
    /**
     * The field is transient, so a serialized copy carries no style and comes back with this field
     * null.
     */
    public final transient Object style;

    public ChangeListener(Object style) {
        this.style = style;
    }

    @Override
    public Unit invoke(Object value) {
        // The final else treats any other value as an outline thickness, so a value of an
        // unexpected type also ends in a cast failure.
        if (value instanceof IconShape) {
            ((IconShapePreferences) style).shapePreference.setValue(((IconShape) value).id);
        } else if (value instanceof AnyconsConfig$Material$Shade) {
            ((MaterialSettings) style).shade = (AnyconsConfig$Material$Shade) value;
        } else if (value instanceof AnyconsConfig$Material$Thickness) {
            ((MaterialSettings) style).thickness = (AnyconsConfig$Material$Thickness) value;
        } else if (value instanceof AnyconsConfig$OutlineChroma$ColorPalette) {
            ((ThicknessSettings) style).palette = (AnyconsConfig$OutlineChroma$ColorPalette) value;
        } else if (value instanceof AnyconsConfig$OutlineChroma$Thickness) {
            ((ThicknessSettings) style).thickness = (AnyconsConfig$OutlineChroma$Thickness) value;
        } else if (value instanceof AnyconsConfig$Outline$FillType) {
            ((OutlineSettings) style).fillType = (AnyconsConfig$Outline$FillType) value;
        } else {
            ((OutlineSettings) style).thickness = (AnyconsConfig$Outline$Thickness) value;
        }
        return Unit.INSTANCE;
    }
}
