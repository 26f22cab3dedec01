package app;

import app.core.Destination;
import app.core.NavigationController;

// A page that opens its item list: the navigation it goes through and the list's destination.
public final class ItemListPage {
    public final NavigationController items;
    public final Destination destination;

    public ItemListPage(NavigationController items, Destination destination) {
        this.items = items;
        this.destination = destination;
    }
}
