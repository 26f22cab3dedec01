/*
 * Builds its composed vibration once in the constructor. Each performHaptic call either plays that
 * effect or falls back to the owner's tap callback chosen by effectKind.
 */
package app.core;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

/*
 * Plays view haptics through the Vibrator, preferring a composed effect when one could be built.
 */
public final class ViewHapticHandler implements HapticHandler {
    public final HapticCallbacks owner;
    public final Vibrator vibrator;
    public final int effectKind;
    public final VibrationEffect effect;

    public ViewHapticHandler(HapticCallbacks owner, Vibrator vibrator, int effectKind, Action stimulus) {
        this.owner = owner;
        this.vibrator = vibrator;
        this.effectKind = effectKind;
        this.effect = resolve(owner, vibrator, stimulus);
    }

    private static VibrationEffect resolve(HapticCallbacks owner, Vibrator vibrator, Action stimulus) {
        // A null effect here sends every later call to the callback fallback.
        if (!HapticFlags.enabled || vibrator == null) {
            return null;
        }

        VibrationEffect.Composition composition = VibrationEffect.startComposition();
        VibrationBuilder builder = new VibrationBuilder(composition, owner.supportedPrimitives);
        stimulus.invoke(builder);
        return builder.valid ? composition.compose() : null;
    }

    @Override
    public final void performHaptic(View view) {
        if (!owner.isAvailable()) {
            return;
        }

        Vibrator v = vibrator;
        if (v == null) {
            return;
        }

        // The flag is read again on each call, so clearing it after construction also skips an
        // effect that was built.
        if (HapticFlags.enabled && effect != null) {
            v.vibrate(effect);
            return;
        }

        // Kinds other than 1 and 2 give no feedback when no effect plays.
        if (effectKind == 1) {
            owner.onSingleTap(view);
        } else if (effectKind == 2) {
            owner.onDoubleTap(view);
        }
    }
}
