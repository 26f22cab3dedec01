package app.core;

import android.os.VibrationEffect;

import kotlin.Unit;

/** A single tick at a fixed strength, given in percent. */
public final class FixedPattern implements Action {
    public final int percent;

    public FixedPattern(int percent) {
        this.percent = percent;
    }

    @Override
    public Object invoke(Object builder) {
        ((VibrationBuilder) builder).addPrimitive(percent / 100f, VibrationEffect.Composition.PRIMITIVE_TICK, 0);
        return Unit.INSTANCE;
    }
}
