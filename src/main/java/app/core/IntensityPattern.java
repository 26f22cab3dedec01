package app.core;

import android.os.VibrationEffect;

import kotlin.Unit;

/** The coin toss's haptic, as strong as the fling was fast: kind 0 the throw, 1 the landing. */
public final class IntensityPattern implements Action {
    public final int kind;
    public final float scale;

    public IntensityPattern(int kind, float scale) {
        this.kind = kind;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object builder) {
        int primitive = kind == 0 ? VibrationEffect.Composition.PRIMITIVE_CLICK : VibrationEffect.Composition.PRIMITIVE_THUD;
        ((VibrationBuilder) builder).addPrimitive(scale, primitive, 0);
        return Unit.INSTANCE;
    }
}
