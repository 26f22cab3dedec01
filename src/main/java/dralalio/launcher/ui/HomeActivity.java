package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import app.core.BaseThemedActivity;
import app.core.Destination;

import dralalio.launcher.R;

/** The launcher's home screen. */
public class HomeActivity extends BaseThemedActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    @Override
    public ViewGroup getContentContainer() {
        return findViewById(R.id.fragment_container);
    }

    @Override
    public Destination getCurrentDestination() {
        return Destination.HOME;
    }
}
