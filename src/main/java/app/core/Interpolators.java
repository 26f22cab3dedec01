package app.core;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class Interpolators {
    private Interpolators() {
    }

    // material standard curve: used where a view fades over what lies beneath
    public static final Interpolator fade = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    // bars coming in slow down as they arrive; bars going out speed up as they leave
    public static final Interpolator show = new PathInterpolator(0f, 0f, 0.2f, 1f);
    public static final Interpolator hide = new PathInterpolator(0.4f, 0f, 1f, 1f);

    // a view fading in slows down as it arrives; one fading out speeds up as it goes
    public static final Interpolator DECELERATE = new DecelerateInterpolator();
    public static final Interpolator ACCELERATE = new AccelerateInterpolator();
}
