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

    /** The light click a control gives when pressed. */
    public void press(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
