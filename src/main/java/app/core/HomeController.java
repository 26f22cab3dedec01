package app.core;

import dralalio.launcher.ui.HomeActivity;

/** Controls the home screen of one HomeActivity. */
public final class HomeController {
    public final HomeActivity activity;

    public HomeController(HomeActivity activity) {
        this.activity = activity;
    }
}
