package dralalio.launcher.ui;

import android.view.ViewGroup;

import app.core.BaseThemedActivity;
import app.core.Destination;

/** The screen that tells the user access is denied; the terms gate lets it open. */
public class AccessDeniedActivity extends BaseThemedActivity {
    @Override
    public ViewGroup getContentContainer() {
        return findViewById(android.R.id.content);
    }

    @Override
    public Destination getCurrentDestination() {
        return Destination.NONE;
    }
}
