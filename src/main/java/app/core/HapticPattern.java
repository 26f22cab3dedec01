package app.core;

import kotlin.Unit;

/** The primitives of one vibration pattern, added to a builder as (scale, primitive, delay). */
public final class HapticPattern implements Action {
    public final int pattern;

    public HapticPattern(int pattern) {
        this.pattern = pattern;
    }

    @Override
    public Object invoke(Object arg) {
        VibrationBuilder builder = (VibrationBuilder) arg;
        switch (pattern) {
            case 24:
                builder.addPrimitive(0.2f, 3, 0);
                break;
            case 25:
                builder.addPrimitive(0.3f, 7, 0);
                break;
            case 26:
                builder.addPrimitive(0.2f, 5, 0);
                builder.addPrimitive(0.2f, 2, 10);
                break;
            default:
                // no such pattern: nothing to play
                builder.valid = false;
                break;
        }
        return Unit.INSTANCE;
    }
}
