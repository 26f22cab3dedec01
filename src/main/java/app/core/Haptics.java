package app.core;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/** The app's haptics: composed vibration effects and the press feedback of controls. */
public final class Haptics {
    // the primitives a pattern may use (VibrationEffect.Composition.PRIMITIVE_*)
    private static final int[] PRIMITIVES = {1, 2, 3, 4, 5, 6, 7, 8};

    public final Vibrator vibrator;

    public Haptics(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    /**
     * Composes the pattern from the primitives this vibrator supports. Kind 1 and 3 are the kinds
     * the callers use; neither has a fallback, so an effect the vibrator can't play stays silent.
     */
    public HapticEffect createEffect(int kind, Action pattern) {
        if (vibrator == null || !vibrator.hasVibrator()) {
            return new HapticEffect(null, null);
        }
        Set<Integer> supported = new HashSet<>();
        for (int primitive : PRIMITIVES) {
            if (vibrator.arePrimitivesSupported(primitive)[0]) {
                supported.add(primitive);
            }
        }
        VibrationEffect.Composition composition = VibrationEffect.startComposition();
        VibrationBuilder builder = new VibrationBuilder(composition, supported);
        pattern.invoke(builder);
        return new HapticEffect(vibrator, builder.valid ? composition.compose() : null);
    }

    // The pattern effect of kind for a view (createEffect, as the intro's cues ask for it).
    public HapticEffect effect(int kind, Action pattern) {
        return createEffect(kind, pattern);
    }

    /** One light tick, as a clock's. */
    public void tick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }

    /** Debug rows: whether the vibrator vibrates, controls amplitude, and which primitives it plays. */
    public static void addDebugInfo(Vibrator vibrator, DialogBuilder sheet) {
        DialogBuilder.addText(sheet, "Has vibrator: " + vibrator.hasVibrator(), true, 0);
        DialogBuilder.addText(sheet, "Amplitude control: " + vibrator.hasAmplitudeControl(), true, 0);
        StringBuilder primitives = new StringBuilder("Primitives:");
        for (int primitive : PRIMITIVES) {
            if (vibrator.arePrimitivesSupported(primitive)[0]) {
                primitives.append(' ').append(primitive);
            }
        }
        DialogBuilder.addText(sheet, primitives, true, 0);
    }

    /** The light click a control gives when pressed. */
    public void press(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
