package app.core;

/** Binds a menu: its actions, the navigation it opens screens on, the event log and the settings. */
public final class MenuBinder {
    public final ActionBinding binding;
    public final Router router;
    public final Analytics analytics;
    public final AppScope settings;

    public MenuBinder(ActionBinding binding, Router router, Analytics analytics, AppScope settings) {
        this.binding = binding;
        this.router = router;
        this.analytics = analytics;
        this.settings = settings;
    }
}
