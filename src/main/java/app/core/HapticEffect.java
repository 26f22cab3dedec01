package app.core;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

/** A composed vibration; null when the vibrator can't play the pattern. */
public final class HapticEffect {
    public final Vibrator vibrator;
    public final VibrationEffect effect;

    public HapticEffect(Vibrator vibrator, VibrationEffect effect) {
        this.vibrator = vibrator;
        this.effect = effect;
    }

    // Plays the effect for a view's event; the vibrator is the device's, whichever view it is.
    public void perform(View view) {
        play();
    }

    public void play() {
        if (effect != null) {
            vibrator.vibrate(effect);
        }
    }
}
