package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class Easings {
    private Easings() {
    }

    // emphasized deceleration: a reveal starts fast and settles slowly
    public static final Interpolator reveal = new PathInterpolator(0.05f, 0.7f, 0.1f, 1f);
}
