package app.core;

/** A destination and the navigation it is opened on. */
public final class NavItem implements NavRoute {
    public final NavigationController route;
    public final Destination destination;

    public NavItem(NavigationController route, Destination destination) {
        this.route = route;
        this.destination = destination;
    }
}
