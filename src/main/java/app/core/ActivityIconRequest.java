package app.core;

import android.content.pm.LauncherActivityInfo;

/** An activity whose icon is loaded at the density the provider gives. */
public final class ActivityIconRequest {
    public final LauncherActivityInfo activityInfo;
    public final DensityProvider densityProvider;

    public ActivityIconRequest(LauncherActivityInfo activityInfo, DensityProvider densityProvider) {
        this.activityInfo = activityInfo;
        this.densityProvider = densityProvider;
    }
}
