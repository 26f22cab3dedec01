package app.core;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's haptics on one vibrator: the composition primitives the device plays, and the
 * predefined click effects played when no composition could be built.
 */
public final class HapticCallbacks {
    private static final int[] PRIMITIVES = {
            VibrationEffect.Composition.PRIMITIVE_CLICK,
            VibrationEffect.Composition.PRIMITIVE_THUD,
            VibrationEffect.Composition.PRIMITIVE_SPIN,
            VibrationEffect.Composition.PRIMITIVE_QUICK_RISE,
            VibrationEffect.Composition.PRIMITIVE_SLOW_RISE,
            VibrationEffect.Composition.PRIMITIVE_QUICK_FALL,
            VibrationEffect.Composition.PRIMITIVE_TICK,
            VibrationEffect.Composition.PRIMITIVE_LOW_TICK,
    };

    public final Vibrator vibrator;
    // The primitives the device supports, as VibrationBuilder takes them.
    public final Set<Integer> supportedPrimitives = new HashSet<>();

    public HapticCallbacks(Vibrator vibrator) {
        this.vibrator = vibrator;
        for (int primitive : PRIMITIVES) {
            if (vibrator.areAllPrimitivesSupported(primitive)) {
                supportedPrimitives.add(primitive);
            }
        }
    }

    public boolean isAvailable() {
        return vibrator.hasVibrator();
    }

    /** The effect of one pattern for a view; kind 1 or 2 falls back to a click or double click. */
    public ViewHapticHandler feedback(int kind, Action pattern) {
        return new ViewHapticHandler(this, vibrator, kind, pattern);
    }

    public void onSingleTap(View view) {
        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
    }

    public void onDoubleTap(View view) {
        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK));
    }
}
