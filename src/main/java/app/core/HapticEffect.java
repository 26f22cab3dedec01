package app.core;

import android.os.VibrationEffect;
import android.os.Vibrator;

/** A composed vibration; null when the vibrator can't play the pattern. */
public final class HapticEffect {
    public final Vibrator vibrator;
    public final VibrationEffect effect;

    public HapticEffect(Vibrator vibrator, VibrationEffect effect) {
        this.vibrator = vibrator;
        this.effect = effect;
    }

    public void play() {
        if (effect != null) {
            vibrator.vibrate(effect);
        }
    }
}
