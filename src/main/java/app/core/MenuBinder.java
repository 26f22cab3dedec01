package app.core;

/** Binds a menu: its actions, the navigation it opens screens on, the event log and the scope. */
public final class MenuBinder {
    public final ActionBinding binding;
    public final Router router;
    public final Analytics analytics;
    public final AppScope scope;

    public MenuBinder(ActionBinding binding, Router router, Analytics analytics, AppScope scope) {
        this.binding = binding;
        this.router = router;
        this.analytics = analytics;
        this.scope = scope;
    }
}
