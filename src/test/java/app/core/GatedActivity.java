package app.core;

import android.view.ViewGroup;

/** A themed screen that the terms gate applies to, as every screen but home and access-denied. */
public class GatedActivity extends BaseThemedActivity {
    @Override
    public ViewGroup getContentContainer() {
        return findViewById(android.R.id.content);
    }

    @Override
    public Destination getCurrentDestination() {
        return Destination.NONE;
    }
}
