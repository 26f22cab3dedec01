/*
 * Builds a VibrationEffect composition from primitives limited to a set of allowed types. valid
 * starts true and becomes false once a primitive can be neither added nor replaced.
 */
package app.core;

import android.os.VibrationEffect;

import java.util.Set;

public final class VibrationBuilder {
    public final VibrationEffect.Composition composition;
    public final Set allowedTypes;
    public boolean valid;

    public VibrationBuilder(VibrationEffect.Composition composition, Set allowedTypes) {
        this.composition = composition;
        this.allowedTypes = allowedTypes;
        this.valid = true;
    }

    public final void addPrimitive(float scale, int type, int delay) {
        if (allowedTypes.contains(Integer.valueOf(type))) {
            // The builder takes scale before type, but Composition.addPrimitive takes the type
            // first, so the arguments are reordered here.
            composition.addPrimitive(type, scale, delay);
            return;
        }
        VibrationConstants.Companion.getClass();
        // Fall back to a click when a thud is not supported
        if (type == VibrationEffect.Composition.PRIMITIVE_THUD && allowedTypes.contains(VibrationEffect.Composition.PRIMITIVE_CLICK)) {
            composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, scale, delay);
        } else {
            // An unsupported primitive is dropped rather than thrown, and nothing here sets valid
            // back to true, so callers check it after composing.
            valid = false;
        }
    }

}
