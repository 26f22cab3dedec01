package app.core;

import android.content.Context;

import com.google.android.material.motion.MotionUtils;

public final class MotionDurations {
    private MotionDurations() {
    }

    // the theme's motion duration, else the default
    public static int readDuration(Context context, int attr, int defaultDuration) {
        return MotionUtils.resolveThemeDuration(context, attr, defaultDuration);
    }
}
