/*
 * Swipe handler whose onSwipe ignores every argument and returns the inherited handled flag.
 */
package app.core;

import android.view.View;

public final class ConstantSwipeHandler extends SwipeHandler {
    @Override
    public final boolean onSwipe(float velocity, long time, View view, SwipeListener listener) {
        return this.handled;
    }
}
