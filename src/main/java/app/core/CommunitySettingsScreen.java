package app.core;

import android.content.Context;

/** The community settings screen; its link rows open through its context. */
public final class CommunitySettingsScreen {
    public final Context context;

    public CommunitySettingsScreen(Context context) {
        this.context = context;
    }
}
