package app.core;

import android.view.View;

import kotlin.Unit;

/**
 * Moves the button with the tossed coin and spins it half a turn per button height travelled.
 * With animateEntry, a coin thrown off the top of the screen ends the toss on the entry path.
 */
public final class FlipUpdateListener implements Action {
    public final FlipFlag flag;
    public final View button;
    public final boolean animateEntry;
    private float lastValue;
    private float travelled;

    public FlipUpdateListener(FlipFlag flag, View button, boolean animateEntry) {
        this.flag = flag;
        this.button = button;
        this.animateEntry = animateEntry;
    }

    @Override
    public Object invoke(Object toss) {
        CoinTossAnimation animation = (CoinTossAnimation) toss;
        travelled += Math.abs(animation.value - lastValue);
        lastValue = animation.value;
        button.setTranslationY(animation.value);
        button.setRotationX(travelled / Math.max(1, button.getHeight()) * 180f % 360f);
        if (animateEntry) {
            int[] location = new int[2];
            button.getLocationOnScreen(location);
            if (location[1] + button.getHeight() < 0) {
                flag.value = true;
                animation.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
