package app;

import app.core.Destination;
import app.core.NavigationController;

// A page that opens its item list: the navigation it goes through and the list's destination.
public final class ItemListPage {
    public final NavigationController navigation;
    public final Destination destination;

    public ItemListPage(NavigationController navigation, Destination destination) {
        this.navigation = navigation;
        this.destination = destination;
    }
}
