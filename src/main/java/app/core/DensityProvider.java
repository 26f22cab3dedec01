package app.core;

import android.app.ActivityManager;
import android.content.Context;

/** The density that app icons are loaded at: the system's density for launcher icons. */
public final class DensityProvider {
    private final Context context;

    public DensityProvider(Context context) {
        this.context = context;
    }

    public int getDensity() {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconDensity();
    }
}
