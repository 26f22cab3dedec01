package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class Interpolators {
    private Interpolators() {
    }

    // material standard curve: used where a view fades over what lies beneath
    public static final Interpolator fade = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
}
