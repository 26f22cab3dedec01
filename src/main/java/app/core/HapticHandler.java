package app.core;

import android.view.View;

/** Plays one haptic effect for a view. */
public interface HapticHandler {
    void performHaptic(View view);
}
